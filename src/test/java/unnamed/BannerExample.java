/*
 * Reuses BannerExpressAdTest's container and ad helpers to walk one banner ad through load, show,
 * click, dislike, bidding and destroy, then sends two commerce submissions to a local server and
 * pumps the main looper until it has stored both.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import commerce.CommerceServer;

/** 示例：像应用一样把各部分接起来，运行每项功能并打印结果。mvn -q test -Dtest=BannerExample */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerExample {

    @Test
    public void run() throws Exception {
        FrameLayout container = BannerExpressAdTest.bannerContainer();
        Activity activity = (Activity) container.getContext();
        CommerceServer server = new CommerceServer();
        System.setProperty("commerce.host", server.getHost());

        // The empty code id takes the failure path, where the listener logs "failed 40004empty
        // code id" instead of "loaded".
        for (String codeId : new String[]{"901", ""}) {
            BannerExpressAdTest.Events events = new BannerExpressAdTest.Events();
            BannerExpressAdTest.newAd(container, codeId, events).load();
            System.out.println("load '" + codeId + "': " + events.list);
        }
        BannerExpressAdTest.Events events = new BannerExpressAdTest.Events();
        BannerExpressAd ad = BannerExpressAdTest.newAd(container, "902", events);
        // Called before any load; the tests expect null here.
        System.out.println("advertisers information before load: " + ad.getAdvertisersInfo());
        ad.load();
        // A null activity adds nothing, so the printed child count stays 0.
        ad.show(null);
        System.out.println("load '902', show(null): " + events.list + ", children " + container.getChildCount());
        ad.show(activity);
        // The container's first child is a layout that holds the ad view, so the view sits one
        // level down.
        View adView = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        adView.performClick();
        // At xhdpi the container has 600px inside its padding, and the tests expect the ad view to
        // be 600x300.
        System.out.println("show, click: " + adView.getLayoutParams().width + "x" + adView.getLayoutParams().height + "px " + events.list);
        // A long click triggers the dislike callback, after which the view has no parent and
        // "closed" has been logged.
        adView.performLongClick();
        System.out.println("dislike: parent " + adView.getParent() + " " + events.list);
        System.out.println("bidding token: " + ad.getBiddingToken());
        ad.setBidResponse("bid-1");
        ad.load();
        // After setBidResponse, this load's media extra map carries "bid-1" under bid.
        System.out.println("load with bid: " + ad.mediaExtraInfo + ", advertisers information " + ad.getAdvertisersInfo());
        ad.destroy();
        // destroy cleared the listener, so this load adds no new events to the list.
        ad.load();
        System.out.println("load after destroy: " + events.list);

        CommerceNetController.getInstance().submitData("user-1", "vip", "token-1");
        CommerceNetController.getInstance().submitData("user-2", "", "token-2");
        // Waits until the server has stored both bodies, idling the main looper so Volley can
        // deliver, for at most 500 rounds of 10 ms.
        for (int i = 0; i < 500 && server.bodies.size() < 2; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("commerce server got: " + server.bodies);
        server.stop();
    }
}
