// Stand-in for the ad network SDK's download listener type: the stand-in never downloads.
package com.bytedance.sdk.openadsdk;

/**
 * Declares no callbacks, unlike the SDK's download listener.
 */
public interface TTAppDownloadListener {
}
