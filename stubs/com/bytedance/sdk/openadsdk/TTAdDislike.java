// Stand-in for the ad network SDK's dislike types.
package com.bytedance.sdk.openadsdk;

/**
 * Declares no methods of its own here, while the SDK's interface can show a dislike dialog.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
