/*
 * The swipe layout calls this with no arguments when it enters refreshing.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

/**
 * 下拉刷新监听
 */
public interface AeduUIOnRefreshListener {
    void onRefresh();
}
