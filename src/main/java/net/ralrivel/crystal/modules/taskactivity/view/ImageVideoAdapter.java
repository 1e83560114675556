/*
 * Grid adapter that shows ImageAttachmentVO items in an AeduConstraintGridView. It creates an
 * ImageVideoViewHolder from item_taskactivity_answer_videoimg for each position.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.taskactivity.vo.ImageAttachmentVO;

/**
 * 答案或提交预览的图片与视频列表adapter
 */
public class ImageVideoAdapter extends AeduConstraintGridView.Adapter<ImageAttachmentVO> {

    public ImageVideoAdapter(@NonNull Context context, @NonNull List<ImageAttachmentVO> data) {
        super(context, data);
    }

    /**
     * This constructor takes no list; getCount copes with a null data list.
     */
    public ImageVideoAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // A null data list counts as 0 items instead of throwing NullPointerException.
        return this.getData() != null ? this.getData().size() : 0;
    }

    @Override
    protected AeduBaseAdapter.ViewHolder<ImageAttachmentVO> onCreateHolder(int position, ViewGroup parent) {
        return new ImageVideoViewHolder(inflate(R.layout.item_taskactivity_answer_videoimg));
    }

}
