package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: the listener told when loading more starts; written from this app's callers.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
