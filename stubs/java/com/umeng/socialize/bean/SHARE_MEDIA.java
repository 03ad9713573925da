// Stand-in for the share and sign-in SDK's platform names; written from this app's callers.
package com.umeng.socialize.bean;

/**
 * The platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
