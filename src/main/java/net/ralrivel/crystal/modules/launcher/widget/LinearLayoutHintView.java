/*
 * A horizontal row of dot images that acts as a page indicator for a rolling view pager. init
 * builds one dot per page, and setCurrent moves the focused look to one dot. The HintView callback
 * initView does nothing here, so dots exist only after init is called. init must run before
 * setCurrent, because setCurrent reads children by index.
 */
package net.ralrivel.crystal.modules.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.Res;

/**
 * 指示器视图
 */
public class LinearLayoutHintView extends LinearLayout implements HintView {
    public LinearLayoutHintView(Context context) {
        super(context);
    }

    public LinearLayoutHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds count dots, each 10dp square with a 10dp margin on every side, with the first one
     * focused. Existing children are not removed, so a second call appends more dots.
     */
    public void init(int count) {
        // Centers the row of dots within this layout.
        setGravity(Gravity.CENTER);

        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Res.getDimensionPixelSize(R.dimen.dp10),
                    Res.getDimensionPixelSize(R.dimen.dp10));
            params.setMargins(Res.getDimensionPixelSize(R.dimen.dp10),
                    Res.getDimensionPixelSize(R.dimen.dp10),
                    Res.getDimensionPixelSize(R.dimen.dp10),
                    Res.getDimensionPixelSize(R.dimen.dp10));
            // Keeps each dot vertically centered in the row.
            params.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(params);

            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focused);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
            addView(view);
        }
    }

    @Override
    public void setCurrent(int i) {
        // Every dot is reset to normal first, so whichever dot was focused before loses that look.
        for (int j = 0; j < getChildCount(); j++) {
            getChildAt(j).setBackgroundResource(R.drawable.dot_normal);
        }
        // An index outside 0 to childCount minus one makes getChildAt return null, so this call
        // throws.
        getChildAt(i).setBackgroundResource(R.drawable.dot_focused);
    }

    @Override
    public void initView(int totalPager, int currentPager) {

    }
}
