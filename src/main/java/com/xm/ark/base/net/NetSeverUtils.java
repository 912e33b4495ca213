/*
 * Builds server URLs: the commerce host comes from a system property, and getUrl appends a
 * function name and a path to a host.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

public class NetSeverUtils {

    /** 商业化服务的地址，由系统属性 commerce.host 设置 */
    public static String getHostCommerceNew() {
        return System.getProperty("commerce.host");
    }

    public static String getUrl(String host, String funName, String path) {
        String url = host;
        for (String part : new String[]{funName, path}) {
            if (!TextUtils.isEmpty(part)) {
                url += (url.endsWith("/") ? "" : "/") + part;
            }
        }
        return url;
    }
}
