/*
 * Formats the current moment as text in one of two patterns, chosen by a numeric type code.
 */
package com.cts.cloudcar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 获取当前时间的字符串
 */
public class GetTime {
    private static volatile GetTime instance;

    public static GetTime getInstance() {
        if (instance == null) {
            synchronized (GetTime.class) {
                if (instance == null) {
                    instance = new GetTime();
                }
            }
        }
        return instance;
    }

    /**
     * 2 gives yyyyMMdd (digits only, callers parse it as an int); any other type gives
     * yyyy-MM-dd HH:mm:ss.
     */
    public String FormatTime(int type) {
        String pattern;
        switch (type) {
            case 2:
                pattern = "yyyyMMdd";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe; the
        // device's default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
