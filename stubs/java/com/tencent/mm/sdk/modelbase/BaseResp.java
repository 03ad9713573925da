// Stand-in for the old WeChat SDK's response; written from this app's callers.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer: errCode 0 success, -1 error, -2 cancelled by the user.
 */
public class BaseResp {

    public int errCode;
}
