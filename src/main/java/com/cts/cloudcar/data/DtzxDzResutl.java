package com.cts.cloudcar.data;

/**
 * Reply of liking a post (articlePraise): 401 liked, 406 like removed.
 */
public class DtzxDzResutl {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
