// Stand-in for the SwipeToLoadLayout library (pull to refresh and load more), which is not served; written from this app's callers.
package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library: implemented by a header or footer view that
 * follows the pull; written from this app's callers.
 * onMove gets the pulled distance in px (header: down, footer: up).
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
