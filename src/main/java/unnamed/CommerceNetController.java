/*
 * Sends user data to the commerce service through a single shared network controller. getUrl joins
 * the commerce host, the path from getFunName and the given host part via NetSeverUtils.
 * submitData builds a JSON body from the user id, an optional authority and a token, then sends it
 * as a POST through the base request builder. The success and failure handlers do not use the
 * response.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.xm.ark.adcore.core.AppContextHolder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xmiles.step_xmiles.StringCodec;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    protected CommerceNetController() {
        super(AppContextHolder.getContext());
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization keeps creation thread-safe.
     */
    private static class InstanceHolder {
        private static final CommerceNetController instance = new CommerceNetController();
    }

    public static CommerceNetController getInstance() {
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return CommerceNetController.InstanceHolder.instance;
    }

    @Override
    protected String getFunName() {
        String s = StringCodec.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return s;
    }

    @Override
    protected String getUrl(String host) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), host);
        for (int i = 0; i < 10; i++) {}
        return url;
    }

    public void submitData(String userId, String authority, String token) {
        String url =  getUrl(StringCodec.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCodec.decode(""), userId);
            // The authority entry is left out entirely when it is null or empty.
            if(!TextUtils.isEmpty(authority)){
                jsonObject.put(StringCodec.decode(""), authority);
            }
            jsonObject.put(StringCodec.decode(""), token);
            requestBuilder().Url(url)
                    .Json(jsonObject)
                    .Success(response -> {
                        String msg = StringCodec.decode("");
                        StringCodec.decode("");
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    })
                    .Fail(e -> {
                        String msg = StringCodec.decode("");
                        String reason = StringCodec.decode("") + e.getMessage();
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
