/*
 * Base adapter that keeps a list of items and hands each holder its position and item in
 * onBindViewHolder, so subclasses only build holders by view type. The update methods change the
 * list and send the matching RecyclerView notification.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AeduRecyclerViewBaseAdapter<D, VH extends AeduRecyclerViewBaseViewHolder<D>> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private List<D> mData;

    public AeduRecyclerViewBaseAdapter(@NonNull Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    public AeduRecyclerViewBaseAdapter(@NonNull Context context, @NonNull List<D> data) {
        this.mContext = context;
        // The caller's list is kept as given, so the caller's later changes to it appear here but
        // need a notify call to be displayed.
        this.mData = data;
    }

    public void update(@NonNull List<D> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void update(int position, @NonNull D data) {
        // Replaces the item at position; an out-of-range position throws from the list before any
        // notification.
        mData.remove(position);
        mData.add(position, data);
        notifyItemChanged(position);
    }

    public D getData(int index) {
        // An index at or past the end returns null instead of throwing; a negative index still
        // throws.
        return index < mData.size() ? mData.get(index) : null;
    }

    public List<D> getData() {
        return mData;
    }

    public final View inflate(@LayoutRes int layoutId) {
        // Inflated with no parent, so layout_ attributes on the root of the layout are not
        // applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is dropped; subclasses only see the view type.
        return onCreateViewHolder(viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.update(position, getData(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 子类实现该方法构建ViewHolder
     * @param viewType item类型
     * @return 新建的ViewHolder
     */
    protected abstract VH onCreateViewHolder(int viewType);
}
