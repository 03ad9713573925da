package com.cts.cloudcar.data;

/**
 * Reply of binding a club (choiceSupplier): 401 bound, else message.
 */
public class BindClubResult {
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
