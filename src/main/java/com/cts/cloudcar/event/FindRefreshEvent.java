package com.cts.cloudcar.event;

/**
 * Posted after a new post is published; true asks the dynamic list to reload.
 */
public class FindRefreshEvent {
    boolean isRefresh;

    public FindRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
