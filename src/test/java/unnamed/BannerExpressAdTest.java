/*
 * Tests BannerExpressAd under Robolectric at xhdpi. Each test instance builds a fresh visible
 * activity with a padded FrameLayout container, creates ads through newAd with request id
 * request-1, and checks the callback sequence recorded by Events together with the ad's media
 * extra map, view size, bidding token and advertiser info. BannerExample reuses the static
 * helpers.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AppContextHolder;
import com.xm.ark.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerExpressAdTest {

    /**
     * Records each callback as a string in call order, so tests compare whole sequences; a failure
     * keeps its message after "failed ".
     */
    static class Events implements IAdListener {
        final List<String> list = new ArrayList<>();
        public void onAdLoaded() { list.add("loaded"); }
        public void onAdFailed(String msg) { list.add("failed " + msg); }
        public void onAdShowed() { list.add("showed"); }
        public void onAdClicked() { list.add("clicked"); }
        public void onAdClosed() { list.add("closed"); }
    }

    /** xhdpi: 640px wide, 600px inside the padding */
    static FrameLayout bannerContainer() {
        // setup and visible attach the activity to a window, so an ad view added later gets
        // attached and fires its show callback.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // Needed before any ad is built, because PxUtils reads density through AppContextHolder
        // and throws without a context.
        AppContextHolder.setContext(activity);
        FrameLayout container = new FrameLayout(activity);
        // Left and right padding only; the show test expects the ad view to fill the remaining
        // width and to be half as tall.
        container.setPadding(20, 0, 20, 0);
        activity.setContentView(container);
        // Runs pending lifecycle and layout work so the container is attached before a test uses
        // it.
        shadowOf(getMainLooper()).idle();
        return container;
    }

    static BannerExpressAd newAd(ViewGroup container, String codeId, IAdListener listener) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // Every ad shares request id request-1, which the load test reads back as media_extra;
        // each ad gets a new AdSource.
        return new BannerExpressAd(container.getContext(), new AdSource(), item, listener, params, "request-1");
    }

    private final Events events = new Events();
    /**
     * JUnit builds a new instance for every test method, so each test gets its own activity,
     * container and event list.
     */
    private final FrameLayout container = bannerContainer();
    private final Activity activity = (Activity) container.getContext();

    @Test
    public void loadRendersAdWithRequestIdOnSlot() {
        BannerExpressAd ad = newAd(container, "901", events);
        ad.load();
        assertEquals(List.of("loaded"), events.list);
        // The request id put on the slot comes back through the ad's media extra map.
        assertEquals("request-1", ad.mediaExtraInfo.get("media_extra"));
    }

    @Test
    public void loadWithEmptyCodeIdFails() {
        newAd(container, "", events).load();
        // The error code and message arrive joined with no separator.
        assertEquals(List.of("failed 40004empty code id"), events.list);
    }

    @Test
    public void showPutsAdInContainerUnlessActivityIsNull() {
        BannerExpressAd ad = newAd(container, "901", events);
        ad.load();
        // With a null activity, show must leave the container empty.
        ad.show(null);
        assertEquals(0, container.getChildCount());
        ad.show(activity);
        // The ad view sits inside a layout that is the container's first child.
        ViewGroup layout = (ViewGroup) container.getChildAt(0);
        View adView = layout.getChildAt(0);
        // 600 is the container's width inside its padding, and 300 is half of that.
        assertEquals(600, adView.getLayoutParams().width);
        assertEquals(300, adView.getLayoutParams().height);
        adView.performClick();
        // The long click picks a dislike option, which removes the view from its parent and
        // reports closed.
        adView.performLongClick();
        assertNull(adView.getParent());
        // showed is logged when the view is attached, before clicked and closed from the click and
        // the long click.
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events.list);
    }

    @Test
    public void biddingTokenFollowsSlotAndBidResponseGoesToNextLoad() {
        BannerExpressAd ad = newAd(container, "901", events);
        // Two ads that differ only in code id must get different tokens.
        assertNotEquals(newAd(container, "902", events).getBiddingToken(), ad.getBiddingToken());
        ad.setBidResponse("bid-1");
        ad.load();
        // A bid response set before load reaches the slot and comes back under bid.
        assertEquals("bid-1", ad.mediaExtraInfo.get("bid"));
    }

    @Test
    public void advertisersInformationIsNullBeforeAndAfterLoad() {
        BannerExpressAd ad = newAd(container, "901", events);
        assertNull(ad.getAdvertisersInfo());
        ad.load();
        // After load, the hook itself throws NoSuchFieldException, and the public wrapper below
        // turns that into null.
        assertThrows(NoSuchFieldException.class, ad::getAdvertisersInformation);
        assertNull(ad.getAdvertisersInfo());
    }

    @Test
    public void noCallbackAfterDestroy() {
        BannerExpressAd ad = newAd(container, "901", events);
        ad.load();
        ad.destroy();
        // load still runs after destroy, but the cleared listener records nothing, so only the
        // first "loaded" remains.
        ad.load();
        assertEquals(List.of("loaded"), events.list);
    }
}
