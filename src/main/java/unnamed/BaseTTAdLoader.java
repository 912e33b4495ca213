/*
 * Base for SDK ad loaders: the constructor records the context, the position item's ad id as
 * positionId, the listener, the worker params and the request id, and public load, show,
 * getBiddingToken and getAdvertisersInfo each delegate to an abstract hook that a subclass
 * implements. A failure is reported in two steps: loadFailStat stores a message, then loadNext
 * hands it to the listener. Once destroy clears the listener, later failures reach no one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

public abstract class BaseTTAdLoader {

    protected final Context context;
    protected final String requestId;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    protected String positionId;
    protected String bidResponse;
    protected Map<String, Object> mediaExtraInfo;
    /**
     * The message last stored by loadFailStat; it is null if loadNext runs before any failure has
     * been recorded.
     */
    private String loadFailMessage;

    protected BaseTTAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        this.context = context;
        this.positionId = positionConfigItem.getAdId();
        this.adListener = adListener;
        this.params = adWorkerParams;
        this.requestId = requestId;
    }

    /**
     * Creates a fresh TTAdNative from the SDK's ad manager on each call; this class caches
     * nothing.
     */
    protected TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    protected void loadFailStat(String msg) {
        loadFailMessage = msg;
    }

    /** 没有下一个广告源，把失败交给监听器 */
    protected void loadNext() {
        if (null != adListener) {
            adListener.onAdFailed(loadFailMessage);
        }
    }

    /**
     * Stays null until a subclass calls this; the tests read the request id and bid back from this
     * map after a load.
     */
    protected void applyMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    protected void applyAdSlotConfig(AdSlot.Builder builder) {
        // Puts the request id on the slot as media extra; the tests expect it back in
        // mediaExtraInfo under media_extra.
        builder.setMediaExtra(requestId);
    }

    protected abstract void loadAd();

    protected abstract void doShow(Activity activity);

    protected abstract Object getAdvertisersInformation() throws Throwable;

    protected abstract String getBiddingToken2();

    public void load() {
        loadAd();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    public String getBiddingToken() {
        return getBiddingToken2();
    }

    /**
     * Only stored here; the tests show the next load carrying it into mediaExtraInfo under bid.
     */
    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    /**
     * Any Throwable from the hook, errors included, becomes null; the tests rely on this after a
     * load, when the hook throws NoSuchFieldException.
     */
    public Object getAdvertisersInfo() {
        try {
            return getAdvertisersInformation();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Only the listener is dropped: a later load still runs loadAd, but loadNext's null check and
     * other guarded callbacks then report nothing.
     */
    public void destroy() {
        adListener = null;
    }
}
