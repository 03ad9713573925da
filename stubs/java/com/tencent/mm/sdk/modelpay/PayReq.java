// Stand-in for the old WeChat SDK's pay request; written from this app's callers.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * A payment: the app id and the app's own data (here the amount).
 */
public class PayReq extends BaseReq {

    public String appId;
    public String extData;
}
