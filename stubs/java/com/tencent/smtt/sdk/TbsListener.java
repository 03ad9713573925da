// Stand-in for the browser engine's download listener; written from this app's callers.
package com.tencent.smtt.sdk;

/**
 * Progress of an engine download. The stand-in downloads nothing, so it is never called.
 */
public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
