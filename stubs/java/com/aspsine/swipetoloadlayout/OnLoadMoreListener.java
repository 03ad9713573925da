// Stand-in for the SwipeToLoadLayout library (pull to refresh and load more), which is not served; written from this app's callers.
package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: the listener told when loading more starts; written from this app's callers.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
