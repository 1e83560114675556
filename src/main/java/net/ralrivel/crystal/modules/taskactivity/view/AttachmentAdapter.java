/*
 * Adapter that turns a list of OtherAttachmentVO into AttachmentViewHolder rows for a swipe
 * recycler view. Each row is inflated from item_taskactivity_attachment.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.taskactivity.vo.OtherAttachmentVO;

/**
 * 附件列表Adapter
 */
public class AttachmentAdapter extends AeduSwipeAdapter<OtherAttachmentVO, AttachmentViewHolder> {

    public AttachmentAdapter(@NonNull Context context, @NonNull List<OtherAttachmentVO> data) {
        super(context, data);
    }
    
    @NonNull
    @Override
    protected AttachmentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast means the adapter must be built with an Activity context. Any other Context
        // throws ClassCastException when the first row is created.
        return new AttachmentViewHolder(this.inflate(R.layout.item_taskactivity_attachment), (Activity) getContext());
    }

}
