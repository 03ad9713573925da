package com.cts.cloudcar.data;

/**
 * Reply of HttpUtils.friendsAdd; no screen calls it, so only the code is kept.
 */
public class FriendAddResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
