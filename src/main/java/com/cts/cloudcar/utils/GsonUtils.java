/*
 * Gives the whole app one shared Gson instance through a lazy singleton; Gson objects are
 * thread-safe, so sharing one is fine.
 */
package com.cts.cloudcar.utils;

import com.google.gson.Gson;

/**
 * 共用一个Gson对象
 */
public class GsonUtils {
    private static volatile GsonUtils instance;
    private Gson gson = new Gson();

    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
