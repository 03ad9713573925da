package com.cts.cloudcar.data;

/**
 * Reply of the SMS code request (sendmsg): 401 sent, 420 failed.
 */
public class AuthSendResult {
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
