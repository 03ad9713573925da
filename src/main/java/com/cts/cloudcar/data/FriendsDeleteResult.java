package com.cts.cloudcar.data;

/**
 * Reply of deleting a friend (deleteFriend).
 */
public class FriendsDeleteResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
