package com.cts.cloudcar.data;

import com.cts.cloudcar.model.MyMesmesModel;
import java.util.List;
import java.util.Map;

/**
 * Latest message of each type (imsg).
 * data holds one map from the message type ("1" to "4") to its latest message.
 */
public class MyMesmesResult {
    private int code;
    private List<Map<String, MyMesmesModel>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Map<String, MyMesmesModel>> getData() {
        return data;
    }

    public void setData(List<Map<String, MyMesmesModel>> data) {
        this.data = data;
    }
}
