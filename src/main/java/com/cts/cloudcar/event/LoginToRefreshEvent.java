package com.cts.cloudcar.event;

/**
 * Posted after a login or a profile change; receivers refresh the personal page.
 */
public class LoginToRefreshEvent {
    boolean isRefresh;

    public LoginToRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
