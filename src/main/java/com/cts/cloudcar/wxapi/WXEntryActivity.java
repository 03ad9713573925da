/*
 * Inherits all of its WeChat callback handling from the social library's callback activity.
 */
package com.cts.cloudcar.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
