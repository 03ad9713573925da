package com.cts.cloudcar.data;

import java.util.List;

/**
 * Reply of the social login (UMLogin); data[0] holds the user, as a password login's does (no club).
 */
public class UMLoginResult {
    private int code;
    private String message;
    private List<LoginResult.DataBean> data;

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

    public List<LoginResult.DataBean> getData() {
        return data;
    }

    public void setData(List<LoginResult.DataBean> data) {
        this.data = data;
    }
}
