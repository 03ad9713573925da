package com.cts.cloudcar.data;

/**
 * Reply of publishing a post (userNews): 401 published, 440 refused with a message.
 */
public class ReleaseResult {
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
