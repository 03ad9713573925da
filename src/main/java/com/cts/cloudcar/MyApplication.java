/*
 * Application subclass that sets the share-platform keys when it is constructed. Then, in
 * onCreate, it stores itself in a static field, initializes the share API and installs the crash
 * handler.
 */
package com.cts.cloudcar;

import android.app.Application;
import android.content.Context;

import com.cts.cloudcar.ui.CrashHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {

    private static MyApplication mcontext;

    public static boolean isLooper = true;

    public MyApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate; until then getContext returns null, so callers must not use it
        // before the application is created.
        mcontext = this;
        UMShareAPI.get(this);
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }

    public static Context getContext() {
        return mcontext;
    }
}
