/*
 * Logs each uncaught exception with its thread name, then hands it to whatever default handler was
 * installed before init, so the platform's normal crash handling still runs. init has to be called
 * once early; calling it twice would capture this handler itself as the previous default.
 */
package com.cts.cloudcar.ui;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获：记录未捕获的异常，再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static volatile CrashHandler instance;
    //系统默认的异常处理器
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    /**
     * Lazy double-checked creation; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the current default handler and installs this one in its place.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "未捕获的异常 in " + thread.getName(), ex);
        // This is null when no default handler existed before init; the exception is then only
        // logged and nothing else handles it.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
