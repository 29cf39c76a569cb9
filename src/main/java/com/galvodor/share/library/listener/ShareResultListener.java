/*
 * Callback that reports the outcome of a share as a request code and a result code.
 */
package com.galvodor.share.library.listener;

/**
 * 分享的结果回调
 *
 */
public interface ShareResultListener {
    void onShareResult(int requestCode, int resultCode);
}
