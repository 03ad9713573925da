// Stand-in for the old WeChat SDK's factory; written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Makes the app's handle on WeChat.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context);
    }
}
