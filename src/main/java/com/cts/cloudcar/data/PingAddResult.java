package com.cts.cloudcar.data;

/**
 * Reply of reporting a post (reportM) and of adding a comment (articlePing): 401 done.
 */
public class PingAddResult {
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
