// Stand-in for the share and sign-in SDK's entry point; written from this app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs in with the account that the device holds for a platform. A run or a test puts that
 * account here with {@link #setAccount}.
 */
public class UMShareAPI {

    private static volatile UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the account the device holds for a platform (keys such as name, city, iconurl, openid);
     * null removes it.
     */
    public static void setAccount(SHARE_MEDIA platform, Map<String, String> account) {
        synchronized (accounts) {
            if (account == null) {
                accounts.remove(platform);
            } else {
                accounts.put(platform, new HashMap<>(account));
            }
        }
    }

    /**
     * Nothing to do: no platform screen is opened.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Answers on the main thread with a copy of the platform's account, or onError when the device
     * holds none.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account;
        synchronized (accounts) {
            Map<String, String> held = accounts.get(platform);
            account = held == null ? null : new HashMap<>(held);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    listener.onComplete(platform, 0, account);
                } else {
                    listener.onError(platform, 0, new IllegalStateException("no " + platform + " account on this device"));
                }
            }
        });
    }
}
