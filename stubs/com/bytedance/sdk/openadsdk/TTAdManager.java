// Stand-in for the ad network SDK's ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Unlike the SDK's opaque token, this is Base64 of slot fields; serverBidding is ignored.
     */
    public String getBiddingToken(AdSlot slot, boolean serverBidding, int adType) {
        String s = slot.codeId + "|" + slot.expressWidth + "|" + slot.adCount + "|" + adType;
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }
}
