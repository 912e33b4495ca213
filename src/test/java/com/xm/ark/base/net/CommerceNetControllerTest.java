/*
 * Checks that two submitData calls on the shared CommerceNetController each post one JSON body to
 * a local HTTP server that is found through the commerce.host system property.
 */
package com.xm.ark.base.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.volley.RequestQueue;
import com.xm.ark.adcore.core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import commerce.CommerceServer;
import unnamed.CommerceNetController;

@RunWith(RobolectricTestRunner.class)
public class CommerceNetControllerTest {

    @Test
    public void submitDataPostsJsonToCommerceHost() throws Exception {
        CommerceServer server = new CommerceServer();
        // Points commerce.host, which NetSeverUtils.getHostCommerceNew reads, at the server's
        // randomly chosen local port.
        System.setProperty("commerce.host", server.getHost());
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        CommerceNetController controller = CommerceNetController.getInstance();
        AtomicInteger finished = new AtomicInteger();
        // Counts requests that finish on the controller's queue, whether they succeed or fail, so
        // the wait loop knows when both are done.
        controller.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        });
        controller.submitData("user-1", "vip", "token-1");
        controller.submitData("user-2", "", "token-2");
        // Robolectric runs main-looper work only when it is idled, so this pumps the looper up to
        // 500 times with 10 ms sleeps, about 5 s at most, until both requests finish.
        for (int i = 0; i < 500 && finished.get() < 2; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
        assertEquals(2, finished.get());
        // Each body has an empty key mapped to the token, whatever the user id or the second
        // argument; comparing as a set ignores arrival order.
        assertEquals(Set.of("{\"\":\"token-1\"}", "{\"\":\"token-2\"}"), new HashSet<>(server.bodies));
    }
}
