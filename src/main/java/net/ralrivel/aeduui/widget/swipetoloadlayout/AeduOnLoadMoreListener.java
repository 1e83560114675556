/*
 * The swipe layout calls this with no arguments when it enters loading-more.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

/**
 * 上拉加载更多监听
 */
public interface AeduOnLoadMoreListener {
    void onLoadMore();
}
