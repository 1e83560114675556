/*
 * Shows a video chooser tile. It has two visible states: before a choice, only the choose button
 * shows. onVideoChosen stores the video, decodes the cover into the preview image and swaps in the
 * preview plus a small close icon. Tapping close clears the video and swaps the button back.
 * Tapping the preview asks the parent MediaChooserLinearLayout, found on the first such tap, to
 * preview this tile. The choose button only forwards to the listener from
 * setOnChooseBtnClickListener, which must be set before the first tap because it is called without
 * a null check.
 */
package net.ralrivel.crystal.widget.mediachooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * Description:视频文件和视频封面的选中进行预览的控件
 * </p>
 * <br>
 */
public class VideoChooserButton extends RelativeLayout implements View.OnClickListener, OnVideoChosenListener {

    private Button mChooserBtn;
    private ImageView mPreviewIv;
    private ImageView mCloseIv;
    private File targetFile;
    private boolean chosen;
    private int index;

    private OnClickListener mOnChooseBtnClickListener;
    private MediaChooserLinearLayout mMediaChooserLinearLayout;

    /**
     * Builds the child views through the three-argument constructor before storing the index.
     */
    public VideoChooserButton(Context context, int index) {
        this(context, null, 0);
        this.index = index;
    }

    public VideoChooserButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChooserBtn = new Button(context);
        mChooserBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_file_chooser));
        mChooserBtn.setOnClickListener(this);
        // The button and the preview share the same dp75 box anchored bottom-left, so they overlap
        // exactly and each state shows only one of them.
        LayoutParams chooseBtnLp = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp75), getResources().getDimensionPixelSize(R.dimen.dp75));
        chooseBtnLp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        chooseBtnLp.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(mChooserBtn, chooseBtnLp);

        mPreviewIv = new ImageView(context);
        mPreviewIv.setOnClickListener(this);
        LayoutParams previewIvLp = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp75), getResources().getDimensionPixelSize(R.dimen.dp75));
        previewIvLp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        previewIvLp.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(mPreviewIv, previewIvLp);
        mPreviewIv.setVisibility(View.GONE);

        mCloseIv = new ImageView(context);
        mCloseIv.setOnClickListener(this);
        mCloseIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.back_x));
        // The close icon is a dp10 square anchored to the top-right of this layout.
        LayoutParams closeIvLp = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp10), getResources().getDimensionPixelSize(R.dimen.dp10));
        closeIvLp.addRule(ALIGN_PARENT_TOP, TRUE);
        closeIvLp.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(mCloseIv, closeIvLp);
        mCloseIv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mChooserBtn)) {
            mOnChooseBtnClickListener.onClick(v);
        } else if (v.equals(mCloseIv)) {
            //清空当前图片，从新选择
            targetFile = null;
            // With targetFile null, getTargetFile reports no choice; the old bitmap stays on the
            // hidden preview until the next onVideoChosen replaces it.
            mPreviewIv.setVisibility(View.GONE);
            mCloseIv.setVisibility(View.GONE);
            mChooserBtn.setVisibility(View.VISIBLE);
        } else {
            // The parent is resolved on the first preview tap because it is not yet attached
            // during construction; if the parent is not a MediaChooserLinearLayout, the tap is
            // ignored.
            if (mMediaChooserLinearLayout == null && getParent() instanceof MediaChooserLinearLayout) {
                mMediaChooserLinearLayout = (MediaChooserLinearLayout) getParent();
            }
            if (mMediaChooserLinearLayout != null) {
                mMediaChooserLinearLayout.preview(this);
            }
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Null before any choice and again after the close icon is tapped.
     */
    public File getTargetFile() {
        return targetFile;
    }

    public OnClickListener getOnChooseBtnClickListener() {
        return mOnChooseBtnClickListener;
    }

    public void setOnChooseBtnClickListener(OnClickListener onChooseBtnClickListener) {
        mOnChooseBtnClickListener = onChooseBtnClickListener;
    }

    @Override
    public void onVideoChosen(File videoFile, File previewImage) {
        targetFile = videoFile;
        // previewImage must be non-null; decodeFile returns null for an unreadable or undecodable
        // file, leaving the preview blank while the tile still switches to the chosen state.
        Bitmap bm = BitmapFactory.decodeFile(previewImage.getAbsolutePath());
        mPreviewIv.setImageBitmap(bm);
        mPreviewIv.setVisibility(View.VISIBLE);
        mCloseIv.setVisibility(View.VISIBLE);
        mChooserBtn.setVisibility(View.GONE);
    }
}
