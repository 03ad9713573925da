/*
 * Pairs a status code and message with a list of PartsModel entries. The list and search replies
 * share this one shape, so one reader can handle both. The list is null until set and is returned
 * as stored.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.PartsModel;

import java.util.List;

/**
 * Parts list and parts search (goodsPlist, searchSgoods).
 */
public class PartsResult {
    private int code;
    private String message;
    private List<PartsModel> data;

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

    public List<PartsModel> getData() {
        return data;
    }

    public void setData(List<PartsModel> data) {
        this.data = data;
    }
}
