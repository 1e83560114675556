/*
 * Lists KlassNotify records in a swipe-enabled RecyclerView, each row bound by a
 * NoticeKlassRecyclerViewHolder inflated from the shared item_notice_list layout. The constructor
 * supplies the first data set, update replaces it, and addList appends further pages.
 */
package net.ralrivel.crystal.modules.notice.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.KlassNotify;
import net.ralrivel.crystal.modules.notice.viewholder.NoticeKlassRecyclerViewHolder;

public class NoticeKlassRecyclerAdapter extends AeduSwipeAdapter<KlassNotify, NoticeKlassRecyclerViewHolder> {

    private Context mContext;

    public NoticeKlassRecyclerAdapter(@NonNull Context context, @NonNull List<KlassNotify> items) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    public void update(@NonNull List<KlassNotify> items) {
        super.update(items);
    }

    @Override
    @NonNull
    protected NoticeKlassRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NoticeKlassRecyclerViewHolder(inflate(R.layout.item_notice_list));
    }
    /**
     * Adds userList after the existing items, e.g. 20 shown plus 10 received gives 30, then calls
     * notifyDataSetChanged so all rows rebind.
     */
    public void addList(List<KlassNotify> userList){
        getData().addAll(userList);
        notifyDataSetChanged();

    }
}
