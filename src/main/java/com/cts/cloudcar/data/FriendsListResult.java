package com.cts.cloudcar.data;

import com.cts.cloudcar.model.FriendsModel;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Friends of the user (friendsList), grouped by letter.
 * data holds one map from the initial letter to the friends under it, in server order.
 */
public class FriendsListResult {
    private int code;
    private List<LinkedHashMap<String, List<FriendsModel>>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LinkedHashMap<String, List<FriendsModel>>> getData() {
        return data;
    }

    public void setData(List<LinkedHashMap<String, List<FriendsModel>>> data) {
        this.data = data;
    }
}
