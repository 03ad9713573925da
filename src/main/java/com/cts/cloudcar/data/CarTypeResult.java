package com.cts.cloudcar.data;

import com.cts.cloudcar.model.CarTypeModel;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Car types (getAcartype), grouped by letter.
 * data holds one map from the initial letter to the car types under it, in server order.
 */
public class CarTypeResult {
    private int code;
    private List<LinkedHashMap<String, List<CarTypeModel>>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LinkedHashMap<String, List<CarTypeModel>>> getData() {
        return data;
    }

    public void setData(List<LinkedHashMap<String, List<CarTypeModel>>> data) {
        this.data = data;
    }
}
