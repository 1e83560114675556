/*
 * Lists NoticeEntity records in a swipe-enabled RecyclerView. Unlike the other notice adapters, it
 * uses the item_fragment_notify layout, offers no append method, and hands its stored context to
 * every view holder it creates.
 */
package net.ralrivel.crystal.modules.notice.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;
import net.ralrivel.crystal.modules.notice.viewholder.NoticeRecyclerViewHolder;

/**
 * 通知
 *
 */
public class NoticeRecyclerAdapter extends AeduSwipeAdapter<NoticeEntity, NoticeRecyclerViewHolder> {

    /**
     * Kept from the constructor so onCreateHolder can pass it to each NoticeRecyclerViewHolder.
     */
    private Context mContext;

    public NoticeRecyclerAdapter(@NonNull Context context, @NonNull List<NoticeEntity> items) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    public void update(@NonNull List<NoticeEntity> items) {
        super.update(items);
    }

    @Override
    @NonNull
    protected NoticeRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NoticeRecyclerViewHolder(
                inflate(R.layout.item_fragment_notify), mContext);
    }
}
