// Stand-in for the old WeChat SDK's request base; written from this app's callers.
package com.tencent.mm.sdk.modelbase;

/**
 * A request sent to WeChat with {@link com.tencent.mm.sdk.openapi.IWXAPI#sendReq}.
 */
public abstract class BaseReq {
}
