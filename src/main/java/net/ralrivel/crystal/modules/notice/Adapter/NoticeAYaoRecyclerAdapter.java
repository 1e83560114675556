/*
 * Lists AYaoNotify records in a swipe-enabled RecyclerView, creating one
 * NoticeAYaoRecyclerViewHolder per row from the item_notice_list layout. Data comes in through the
 * constructor, is replaced through update, or is extended page by page through addList.
 */
package net.ralrivel.crystal.modules.notice.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;
import net.ralrivel.crystal.modules.notice.viewholder.NoticeAYaoRecyclerViewHolder;

public class NoticeAYaoRecyclerAdapter extends AeduSwipeAdapter<AYaoNotify, NoticeAYaoRecyclerViewHolder> {

    private Context mContext;

    public NoticeAYaoRecyclerAdapter(@NonNull Context context, @NonNull List<AYaoNotify> items) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    public void update(@NonNull List<AYaoNotify> items) {
        super.update(items);
    }

    @Override
    @NonNull
    protected NoticeAYaoRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NoticeAYaoRecyclerViewHolder(inflate(R.layout.item_notice_list));
    }
    /**
     * Appends to the list held by the base adapter instead of replacing it, then redraws every
     * row; an empty list still triggers a full refresh.
     */
    public void addList(List<AYaoNotify> list){
        getData().addAll(list);
        notifyDataSetChanged();

    }
}
