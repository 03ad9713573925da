// Stand-in for the old WeChat SDK's link to the WeChat app, which is not on this device; written
// from this app's callers.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Answers every request as WeChat answers a payment: it starts the app's
 * package + ".wxapi.WXPayEntryActivity" with the answer in the intent. The answer is always
 * {@link #payErrCode}, -2 (the user did not pay); only a test in this package may change it.
 */
class LocalWXAPI implements IWXAPI {

    static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";
    static int payErrCode = -2;

    private final Context context;

    LocalWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        String pkg = context.getPackageName();
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_ERR_CODE, payErrCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, payErrCode);
        handler.onResp(resp);
        return true;
    }
}
