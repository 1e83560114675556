/*
 * Fans every RecyclerView adapter notification out to a list of observers, in the order they were
 * added, so one registration can drive several listeners. The list starts from the constructor's
 * arguments and changes through add and remove.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView使用{@link RecyclerView.AdapterDataObserver}包装器
 */
class AdapterDataObserverWrapper extends RecyclerView.AdapterDataObserver {

    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();

    /**
     * A null or empty argument array leaves the list empty. Entries of a non-empty array must not
     * be null, since each one is called on every notification.
     */
    public AdapterDataObserverWrapper(RecyclerView.AdapterDataObserver ...observers) {
        if (observers != null && observers.length > 0) {
            Collections.addAll(mObservers, observers);
        }
    }

    @Override
    public void onChanged() {
        // Observers must not be added or removed from inside a callback, because the ArrayList
        // iterator would throw ConcurrentModificationException.
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }

    /**
     * Duplicates are allowed, and an observer added twice is notified twice.
     */
    public void add(RecyclerView.AdapterDataObserver observer) {
        mObservers.add(observer);
    }

    /**
     * Removes only the first matching occurrence, compared with equals.
     */
    public void remove(RecyclerView.AdapterDataObserver observer) {
        mObservers.remove(observer);
    }
}
