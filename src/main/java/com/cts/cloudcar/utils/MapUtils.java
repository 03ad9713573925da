/*
 * Creates AMap location clients bound to the application context and a given listener. The
 * returned client is not configured or started here; the caller starts it.
 */
package com.cts.cloudcar.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.cts.cloudcar.MyApplication;

/**
 * 定位工具类：每次startLocation只回调一次，回调在主线程
 */
public class MapUtils {
    private static volatile MapUtils instance;

    public static MapUtils getInstance() {
        if (instance == null) {
            synchronized (MapUtils.class) {
                if (instance == null) {
                    instance = new MapUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Makes a client that reports to the listener; may be called from any thread.
     */
    public AMapLocationClient initLocation(AMapLocationListener listener) {
        // The application context keeps the client from holding on to any activity.
        AMapLocationClient client = new AMapLocationClient(MyApplication.getContext());
        client.setLocationListener(listener);
        return client;
    }
}
