package com.cts.cloudcar.model;

/**
 * Latest message of one message type.
 */
public class MyMesmesModel {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
