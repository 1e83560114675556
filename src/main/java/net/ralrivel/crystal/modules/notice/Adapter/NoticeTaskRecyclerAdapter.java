/*
 * Lists TaskNotify records in a swipe-enabled RecyclerView, building each row as a
 * NoticeTaskRecyclerViewHolder from item_notice_list. The context stored at construction is passed
 * to every holder, and addList lets further pages be appended after the first data set.
 */
package net.ralrivel.crystal.modules.notice.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;
import net.ralrivel.crystal.modules.notice.viewholder.NoticeTaskRecyclerViewHolder;

public class NoticeTaskRecyclerAdapter extends AeduSwipeAdapter<TaskNotify, NoticeTaskRecyclerViewHolder> {

    private Context mContext;

    public NoticeTaskRecyclerAdapter(@NonNull Context context, @NonNull List<TaskNotify> items) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    public void update(@NonNull List<TaskNotify> items) {
        super.update(items);
    }

    @Override
    @NonNull
    protected NoticeTaskRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder takes the context first and the inflated view second, the reverse of
        // NoticeRecyclerViewHolder's argument order.
        return new NoticeTaskRecyclerViewHolder( mContext, inflate(R.layout.item_notice_list));
    }
    public void addList(List<TaskNotify> list){
        getData().addAll(list);
        notifyDataSetChanged();

    }


}
