/*
 * Loads one banner-style express ad through the ad SDK's native loader, renders it, and places the
 * rendered view into the banner container from the worker params when shown. loadAd builds a slot
 * sized to the container width, keeps the first returned ad, attaches download and interaction
 * listeners and calls render. A successful render stores the view and its pixel size and reports
 * the ad loaded; a load error, an empty result or a failed render records a failure stat and
 * passes control on through loadNext. doShow relies on that earlier render, since it only attaches
 * adView once it has been set. destroy releases the ad, after which the advertiser lookup returns
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xmiles.step_xmiles.StringCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class BannerExpressAd extends BaseTTAdLoader {

    /** 信息流广告对象 */
    private TTNativeExpressAd expressAd;

    /** 广告交互监听器 */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Rendered ad view, set only in onRenderSuccess; while it is null, doShow adds nothing to the
     * container.
     */
    private View adView;

    /**
     * Rendered size in pixels, converted from the dp values given to onRenderSuccess; they stay 0
     * until a render succeeds, and doShow then falls back to default child layout params.
     */
    private int expressWidth;
    private int expressHeight;

    public BannerExpressAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Result comes from fetchAdvertisersJson, so it is null when no ad has been loaded or the ad
     * was destroyed.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject advertisersJson = fetchAdvertisersJson();
        for (int i = 0; i < 10; i++) {}
        return advertisersJson;
    }

    /**
     * 加载 信息流广告
     */
    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        // The listener below runs asynchronously, so this method returns before any ad or error is
        // known.
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // The failure is recorded first, then loadNext hands the request on, so the failed
                // attempt is counted before the next one starts.
                loadFailStat(code + StringCodec.decode("") + message);
                String reason = StringCodec.decode("") + code + StringCodec.decode("") + message;
                loadNext();
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is handled as a failed load but, unlike onError, no failure
                // stat is recorded.
                if (null == ads || ads.isEmpty()) {
                    loadNext();
                    if (Build.BRAND.equals("noah")){
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return;
                }
                StringCodec.decode("");
                // Only the first ad is used, which matches the slot's ad count of 1.
                expressAd = ads.get(0);

                applyMediaExtraInfo(expressAd.getMediaExtraInfo());

                // 设置广告下载监听器
                expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAd.this));

                // Kept in a field so doShow can attach the same listener again before display.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                        if (Build.BRAND.equals("noah")){
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String reason = StringCodec.decode("") + msg;
                        // The message goes into the failure stat, then loadNext moves on exactly
                        // as a load error does.
                        loadFailStat(code + StringCodec.decode("") + msg);
                        loadNext();
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded is reported only here, after rendering, so by the time the
                        // caller shows the ad, adView and its size are already set.
                        adView = view;
                        expressWidth = PxUtils.dip2px(width);
                        expressHeight = PxUtils.dip2px(height);
                        StringCodec.decode("");
                        if (null != adListener) {
                            adListener.onAdLoaded();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                            System.out.println("i am a java");
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);

                // Rendering completes through onRenderSuccess or onRenderFail on the listener set
                // just above.
                expressAd.render();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
            }
        });

        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 展示 信息流广告
     */
    @Override
    protected void doShow(Activity activity) {
        // Without an activity, nothing is shown: neither the dislike callback nor the view can be
        // attached.
        if (null == activity) {
            StringCodec.decode("");
            if (Build.BRAND.equals("noah")){
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }


        if (null != expressAd) {
            // The download and interaction listeners are set again on show, so callbacks go to
            // this loader.
            expressAd.setDownloadListener(new AdDownloadListener(BannerExpressAd.this));

            expressAd.setExpressInteractionListener(interactionListener);

            // Choosing a dislike option detaches the ad's view from its parent and reports the ad
            // as closed.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (null != expressAd) {
                        // 移除广告
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (null != adListener) {
                        adListener.onAdClosed();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onCancel() {
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onShow() {
                    if (Build.BRAND.equals("noah")){
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }
            });
        }

        // The view is added only when it has no parent, so a second doShow does not add it twice;
        // Android rejects adding a child that already has a parent.
        if (null != adView && adView.getParent() == null) {
            // When params or its banner container is missing, the ad is rendered but never
            // attached.
            ViewGroup adContainer = null != params ? params.getBannerContainer() : null;
            if (null != adContainer) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // A full-width, wrap-content wrapper centered in the container holds the ad view.
                FrameLayout layout = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                adContainer.addView(layout, layoutParams);

                // 使用 express的 expressWidth和 expressHeight
                if (expressWidth > 0 && expressHeight > 0) {
                    // Example: a render of 320 by 50 dp gives pixel sizes from PxUtils.dip2px, and
                    // the view gets exactly that size, centered in the wrapper.
                    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    childParams.gravity = Gravity.CENTER;
                    layout.addView(adView, childParams);
                } else {
                    layout.addView(adView);
                }
            }
        }

        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 构造 NativeExpressAd 广告 Slot
     */
    private AdSlot buildAdSlot() {
        // Fallback sizes: an image of 640 by 320 and an express width of 320 dp, used when there
        // is no container or it has no measured width yet.
        int imageWidth = 640, imageHeight = 320;
        int expressWidth = 320;

        ViewGroup adContainer = null != params ? params.getBannerContainer() : null;
        if (null != adContainer) {
            // Example: a container 720 px wide with 20 px padding on each side gives 680 px, which
            // is converted to dp for the slot; a width of 0 or less before layout keeps the 320 dp
            // default.
            int childMaxWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (childMaxWidth > 0) {
                expressWidth = PxUtils.px2dip(childMaxWidth);
            }
        }

        // The express height is passed as 0, so only the width is given to the SDK.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                // 设置图片大小
                .setImageAcceptedSize(imageWidth, imageHeight);

        // A bid response is attached only when it is non-empty.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }

        // Shared slot settings from the base class are applied after the fields above and before
        // build.
        applyAdSlotConfig(builder);


        AdSlot adSlot = builder.build();

        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is released; clearing the field makes later
        // advertiser lookups return null and makes doShow skip listener setup.
        super.destroy();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }

        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A missing field or method raises a reflection exception, and a null field value raises
     * NullPointerException; both reach the caller through the throws clause.
     */
    protected JSONObject fetchAdvertisersJson() throws Throwable {
        if (null == expressAd) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        // 通过反射读取广告对象内部字段，再调用其方法取得广告主信息
        Field field = expressAd.getClass().getDeclaredField(StringCodec.decode(""));
        field.setAccessible(true);
        Object fieldValue = field.get(expressAd);
        Method method = fieldValue.getClass().getDeclaredMethod(StringCodec.decode(""));
        JSONObject json = (JSONObject) method.invoke(fieldValue);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return json;
    }

    /**
     * 获取 bidding token
     */
    @Override
    protected String getBiddingToken2() {
        // A new slot is built on each call, so the token reflects the container width at that
        // moment.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return token;
    }
}
