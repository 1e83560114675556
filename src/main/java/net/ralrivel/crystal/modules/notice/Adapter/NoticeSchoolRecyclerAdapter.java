/*
 * Lists SchoolNotify records in a swipe-enabled RecyclerView, with NoticeSchoolRecyclerViewHolder
 * rows inflated from item_notice_list. It keeps no context of its own, so its holders receive only
 * the inflated view. New data is set through the constructor or update, or appended through
 * addList.
 */
package net.ralrivel.crystal.modules.notice.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.notice.entity.SchoolNotify;
import net.ralrivel.crystal.modules.notice.viewholder.NoticeSchoolRecyclerViewHolder;

public class NoticeSchoolRecyclerAdapter extends AeduSwipeAdapter<SchoolNotify, NoticeSchoolRecyclerViewHolder> {

    public NoticeSchoolRecyclerAdapter(@NonNull Context context, @NonNull List<SchoolNotify> items) {
        super(context, items);

    }

    @Override
    public void update(@NonNull List<SchoolNotify> items) {
        super.update(items);
    }

    @Override
    @NonNull
    protected NoticeSchoolRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NoticeSchoolRecyclerViewHolder(inflate(R.layout.item_notice_list));
    }
    /**
     * Grows the base adapter's list in place and redraws every row, because no range of inserted
     * positions is reported.
     */
    public void addList(List<SchoolNotify> userList){
        getData().addAll(userList);
        notifyDataSetChanged();

    }
}
