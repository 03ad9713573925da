package com.cts.cloudcar.data;

/**
 * Reply of applying for a road trip (selfyou): 401 applied, 428 refused; both carry a message.
 */
public class RoadTripApplyResult {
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
