/*
 * Renders one grid cell as an 85 by 85 picture. An image shows its own file, and an Android video
 * shows its thumbnail or a placeholder with a mask icon on top.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.taskactivity.vo.ImageAttachmentVO;
import net.ralrivel.crystal.utils.ImageUtil;

/**
 * 答案或提交预览的图片与视频列表ViewHolder
 */
public class ImageVideoViewHolder extends AeduBaseAdapter.ViewHolder<ImageAttachmentVO> {

    @BindView(R.id.iv_taskactivity_myanswer_img)
    ImageView mImgIv;
    @BindView(R.id.iv_taskactivity_myanswer_videomask)
    ImageView mVideoMaskIv;

    ImageVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void update(int paramInt, ImageAttachmentVO vo) {
        if(vo.isImage()) {
            ImageUtil.loadWithDefaultDrawable(mImgIv, vo.getAbsFilePath(), 85, 85);
            // The mask visibility is set in both branches so it matches the current item.
            mVideoMaskIv.setVisibility(View.GONE);
        } else if(vo.isAndroidVideo()) {
            //有缩略图时显示缩略图
            if(vo.getAbsThumbnailPath() != null && !vo.getAbsThumbnailPath().isEmpty()) {
                ImageUtil.loadWithDefaultDrawable(mImgIv, vo.getAbsThumbnailPath(), 85, 85);
            } else {
                //临时占位图
                mImgIv.setImageResource(R.mipmap.zhanweitu);
            }
            mVideoMaskIv.setVisibility(View.VISIBLE);
        }
    }

}
