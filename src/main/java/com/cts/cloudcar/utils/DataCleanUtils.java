/*
 * Measures and empties the app's internal cache directory and, when shared storage is mounted, its
 * external cache directory. Sizes are summed recursively in bytes, then shown in megabytes with up
 * to two decimals. Clearing removes everything inside both directories but keeps the directories
 * themselves.
 */
package com.cts.cloudcar.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小的计算与清除（内部缓存和外部缓存目录）
 */
public class DataCleanUtils {
    private static volatile DataCleanUtils instance;

    public static DataCleanUtils getInstance() {
        if (instance == null) {
            synchronized (DataCleanUtils.class) {
                if (instance == null) {
                    instance = new DataCleanUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存总大小，以MB为单位，例如 "1.25MB"，空时为 "0MB"
     */
    public String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted; the external one only while shared storage is
        // mounted.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Divides by 1048576 and rounds half up to two places, so 1310720 bytes become 1.25, while
        // 5000 bytes become 0.00.
        BigDecimal mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
        // A zero result prints "0MB" rather than "0.00MB"; otherwise trailing zeros go, so 1.50
        // prints "1.5MB" and 20.00 prints "20MB" since toPlainString avoids the exponent form.
        return (mb.signum() == 0 ? "0" : mb.stripTrailingZeros().toPlainString()) + "MB";
    }

    /**
     * 清除缓存目录里的所有文件，目录本身保留
     */
    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory; then the entry's own
        // length counts, which is 0 when it does not exist.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            // Subdirectories are summed recursively, so the total covers every nested file.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A directory has to be emptied first because File.delete cannot remove a
                // non-empty one; subdirectories are deleted afterwards, and only the top directory
                // stays.
                deleteContents(f);
            }
            f.delete();
        }
    }
}
