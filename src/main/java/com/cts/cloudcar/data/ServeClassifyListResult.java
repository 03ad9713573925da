/*
 * Pairs a status code with a list of ServeClassifyModel entries. There is no message field, so a
 * failing reply can be recognised only by its code. The list is null until set.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.ServeClassifyModel;

import java.util.List;

/**
 * Service categories of the club filter (servicesList).
 */
public class ServeClassifyListResult {
    private int code;
    private List<ServeClassifyModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ServeClassifyModel> getData() {
        return data;
    }

    public void setData(List<ServeClassifyModel> data) {
        this.data = data;
    }
}
