/*
 * Shows a chooser tile: a fixed-size choose button and a preview image stacked in a
 * RelativeLayout, with the image hidden at first. Taps on the button go to the listener set
 * through setOnChooseBtnClickListener. Any other tap routed here, which means a tap on the preview
 * image, is passed to the owning MediaChooserLinearLayout's preview. The index and type given at
 * construction are only stored and read back through getters.
 */
package net.ralrivel.crystal.widget.mediachooser;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import net.ralrivel.crystal.R;

/*
 * <p>
 * Description: 媒体文件选中控件,用于选择文件以及显示预览
 * </p>
 * <br>
 */
public class MediaChooserButton extends RelativeLayout implements View.OnClickListener {
    private Button mChooserBtn;
    private ImageView mPreviewIv;
    private File targetFile;
    private boolean chosen;
    /**
     * Position given by the two-argument-plus-context constructor; read back through getIndex.
     */
    private int index;
    /**
     * Kind value given at construction; read back through getType.
     */
    private int type;

    private OnClickListener mOnChooseBtnClickListener;
    private MediaChooserLinearLayout mMediaChooserLinearLayout;

    /**
     * Delegates to the three-argument constructor with no attributes first, so the child views
     * exist before index and type are stored.
     */
    public MediaChooserButton(Context context, int index, int type) {
        this(context, null, 0);
        this.index = index;
        this.type = type;
    }

    public MediaChooserButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChooserBtn = new Button(context);
        // Width and height both come from the dp75 dimension, giving a square button.
        mChooserBtn.setWidth(getResources().getDimensionPixelSize(R.dimen.dp75));
        mChooserBtn.setHeight(getResources().getDimensionPixelSize(R.dimen.dp75));
        mChooserBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_file_chooser));
        // This tile is the click listener for both children, and onClick tells them apart by
        // identity.
        mChooserBtn.setOnClickListener(this);
        addView(mChooserBtn);

        mPreviewIv = new ImageView(context);
        mPreviewIv.setOnClickListener(this);
        addView(mPreviewIv);
        // The preview starts hidden, so only the choose button is visible after construction.
        mPreviewIv.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so setOnChooseBtnClickListener must be
        // called before the button can be tapped.
        if (v.equals(mChooserBtn)) {
            mOnChooseBtnClickListener.onClick(v);
        } else {
            mMediaChooserLinearLayout.preview(this);
        }
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public File getTargetFile() {
        return targetFile;
    }

    public OnClickListener getOnChooseBtnClickListener() {
        return mOnChooseBtnClickListener;
    }

    public void setOnChooseBtnClickListener(OnClickListener onChooseBtnClickListener) {
        mOnChooseBtnClickListener = onChooseBtnClickListener;
    }
}
