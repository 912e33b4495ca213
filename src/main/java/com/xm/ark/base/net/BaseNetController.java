/*
 * Gives each server controller one Volley request queue created from the given context, while
 * subclasses supply a function name and a URL for a host; requestBuilder hands out NetRequest
 * builders that all post to this shared queue.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public abstract class BaseNetController {

    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    protected abstract String getFunName();

    protected abstract String getUrl(String host);

    protected NetRequest requestBuilder() {
        return new NetRequest(requestQueue);
    }
}
