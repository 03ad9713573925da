// Stand-in for the SwipeToLoadLayout library (pull to refresh and load more), which is not served; written from this app's callers.
package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: implemented by a header view that shows the refreshing state; written from this app's callers.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
