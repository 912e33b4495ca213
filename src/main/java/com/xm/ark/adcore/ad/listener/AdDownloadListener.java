/*
 * Implements the SDK's download listener with no behaviour of its own; the constructor takes a
 * loader but keeps nothing.
 */
package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import unnamed.BaseTTAdLoader;

public class AdDownloadListener implements TTAppDownloadListener {

    public AdDownloadListener(BaseTTAdLoader loader) {
    }
}
