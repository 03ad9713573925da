/*
 * Shows short toasts with the application context, plus three fixed messages selected by a numeric
 * code.
 */
package com.cts.cloudcar.utils;

import android.widget.Toast;

import com.cts.cloudcar.MyApplication;

/**
 * 吐司工具类，使用应用的Context
 */
public class ToastUtils {
    private static volatile ToastUtils instance;

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void toastShow(String text) {
        // The application context lets a toast be shown even after the calling screen has
        // finished.
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 常用提示：0 网络异常，1 没有更多数据，2 暂无数据
     */
    public void normalToast(int type) {
        // Codes other than 0, 1 and 2 match no case and show nothing.
        switch (type) {
            case 0:
                toastShow("网络异常");
                break;
            case 1:
                toastShow("没有更多数据了");
                break;
            case 2:
                toastShow("暂无数据");
                break;
        }
    }
}
