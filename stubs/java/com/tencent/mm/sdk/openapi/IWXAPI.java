// Stand-in for the old WeChat SDK's API; written from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The app's handle on WeChat, made by {@link WXAPIFactory}.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /**
     * Hands a WeChat answer carried by the intent to the handler; false if the intent has none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
