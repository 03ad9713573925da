// Stand-in for the browser engine's set-up; written from this app's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no engine of its own here: pages show in the system WebView.
 */
public class QbSdk {

    public interface PreInitCallback {

        /**
         * true if the engine's view was loaded, false if the system WebView is used.
         */
        void onViewInitFinished(boolean loaded);

        void onCoreInitFinished();
    }

    public static void setTbsListener(TbsListener listener) {
    }

    /**
     * Reports on the main thread that the core is ready and that the system WebView is used.
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
