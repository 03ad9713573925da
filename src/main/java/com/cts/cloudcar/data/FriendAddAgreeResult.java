package com.cts.cloudcar.data;

/**
 * Reply of answering a friend request (yesOrnofriend): 401 done, else message.
 */
public class FriendAddAgreeResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
