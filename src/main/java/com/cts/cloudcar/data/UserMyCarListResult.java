/*
 * Combines a status code, a message string and a list of UserMyCarModel rows. The three are set
 * independently, so a reply can carry a code with a null list. Readers should check the code
 * before calling getData(), which returns the stored list without copying.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.UserMyCarModel;
import java.util.List;

/**
 * Cars of the user (myCar): 401 data, 406 none, else message.
 */
public class UserMyCarListResult {
    private int code;
    private String message;
    private List<UserMyCarModel> data;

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

    public List<UserMyCarModel> getData() {
        return data;
    }

    public void setData(List<UserMyCarModel> data) {
        this.data = data;
    }
}
