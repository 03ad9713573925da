// Stand-in for the share and sign-in SDK's WeChat callback screen; written from this app's callers.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * The screen WeChat answers sign-in to. Sign-in here comes from {@link
 * com.umeng.socialize.UMShareAPI#setAccount}, so it has nothing to handle.
 */
public class WXCallbackActivity extends Activity {
}
