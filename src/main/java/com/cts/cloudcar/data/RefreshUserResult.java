package com.cts.cloudcar.data;

import java.util.List;

/**
 * Member data (getuserByid); only data[0] is read.
 */
public class RefreshUserResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The user as the server holds it now.
     */
    public static class DataBean extends LoginResult.DataBean {
    }
}
