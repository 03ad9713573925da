// Stand-in for the share and sign-in SDK's logger; written from this app's callers.
package com.umeng.socialize.utils;

/**
 * Writes to the Android log.
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
