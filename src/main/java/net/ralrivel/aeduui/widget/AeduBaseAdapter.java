/*
 * Generic list adapter that keeps a backing list of items and hands row creation to subclasses
 * through onCreateHolder. getView builds a holder only when no recycled view is offered and stores
 * it as the view's tag. On reuse it pulls the holder back from the tag before asking it to bind
 * the current position and item. Each method that changes the list then calls notifyDataSetChanged
 * so the attached list view redraws.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AeduBaseAdapter<T> extends BaseAdapter {
    /**
     * Holds the caller's list by reference, so changes made through add, remove and the like show
     * up in the list passed to the constructor or update, and the reverse.
     */
    private List<T> mData;
    private final Context mContext;

    public AeduBaseAdapter(@NonNull Context context) {
        mContext = context;
        mData = new ArrayList<T>();
    }

    public AeduBaseAdapter(@NonNull Context context, @NonNull List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps in a new list reference and refreshes; the old list is left untouched.
     */
    public void update(@NonNull List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Inflating without a parent means the root layout parameters from the XML are not applied to
     * the returned view.
     */
    protected View inflate(@LayoutRes int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, null);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getData(int position) {
        if (mData == null) {
            return null;
        } else {
            // Indices at or past the end give null instead of throwing, so holders must cope with
            // a null item.
            return position < mData.size() ? mData.get(position) : null;
        }
    }

    public List<T> getData() {
        return this.mData;
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        if (convertView == null) {
            holder = onCreateHolder(position, parent);
            // This tag is what later lets a recycled convertView hand back its holder; the cast
            // below requires every view passed back here to have been produced by this adapter.
            holder.itemView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.update(position, getData(position));
        return holder.itemView;
    }

    public void remove(int position) {
        // Positions at or past the size are ignored without notice.
        if (mData != null && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        if (mData != null) {
            // A position at or past the end appends, e.g. insert(10, x) on a 3-item list adds x as
            // the fourth item.
            if (position >= mData.size()) {
                mData.add(item);
            } else {
                mData.add(position, item);
            }
            notifyDataSetChanged();
        }
    }

    public void put(int position, T item) {
        if (mData != null) {
            // Replaces the item at position, or appends when position is at or past the end, e.g.
            // put(5, x) on a 3-item list adds x at index 3.
            if (position >= mData.size()) {
                mData.add(item);
            } else {
                mData.set(position, item);
            }
            notifyDataSetChanged();
        }
    }

    protected abstract ViewHolder<T> onCreateHolder(int position, ViewGroup parent);

    /**
     * Wraps one row view; its constructor tags the view with the holder, and subclasses bind data
     * in update.
     */
    public abstract static class ViewHolder<T> {

        protected final View itemView;
        /**
         * Starts at -1, and getView never sets it, so it changes only through setPosition.
         */
        private int position = -1;

        public ViewHolder(View view) {
            itemView = view;
            itemView.setTag(this);
        }

        public final int getPosition() {
            return position;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public abstract void update(int position, T t);

    }
}
