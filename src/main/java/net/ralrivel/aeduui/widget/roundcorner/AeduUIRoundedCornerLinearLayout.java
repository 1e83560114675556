/*
 * LinearLayout clipped, children included, to its own bounds with 5dp rounded corners. The radius
 * is converted to pixels once in the constructor, for example 10px at density 2. The outline
 * provider reads the current size on every request, so the corners stay right after the layout is
 * resized.
 */
package net.ralrivel.aeduui.widget.roundcorner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * 圆角 LinearLayout：背景和子控件都裁剪为圆角矩形。
 */
public class AeduUIRoundedCornerLinearLayout extends LinearLayout {

    public AeduUIRoundedCornerLinearLayout(Context context) {
        this(context, null);
    }

    public AeduUIRoundedCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping to the outline is what cuts off children drawn into the corners; without it the
        // outline would only shape the shadow.
        setClipToOutline(true);
    }
}
