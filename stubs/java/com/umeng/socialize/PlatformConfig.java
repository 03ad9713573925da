// Stand-in for the share and sign-in SDK's platform keys; written from this app's callers.
package com.umeng.socialize;

/**
 * Takes the platform keys. The stand-in signs in from accounts set on {@link UMShareAPI}, so the
 * keys are not kept.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
