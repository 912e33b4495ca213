/*
 * Collects the method, URL, JSON body and callbacks for one Volley JsonObjectRequest and adds it
 * to the queue owned by BaseNetController when request() runs. Every setter returns this for
 * chaining and build() returns the same object without checking anything, so all values must be
 * set before request().
 */
package com.xm.ark.base.net;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class NetRequest {

    private final RequestQueue requestQueue;
    private String url;
    private JSONObject json;
    private Response.Listener<JSONObject> success;
    private Response.ErrorListener fail;
    /**
     * Left unset this is 0, which is GET in Volley's Request.Method.
     */
    private int method;

    NetRequest(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public NetRequest Url(String url) {
        this.url = url;
        return this;
    }

    public NetRequest Json(JSONObject json) {
        this.json = json;
        return this;
    }

    public NetRequest Success(Response.Listener<JSONObject> success) {
        this.success = success;
        return this;
    }

    public NetRequest Fail(Response.ErrorListener fail) {
        this.fail = fail;
        return this;
    }

    public NetRequest Method(int method) {
        this.method = method;
        return this;
    }

    public NetRequest build() {
        return this;
    }

    /**
     * Volley runs the request off the main thread and delivers success or fail through the main
     * looper, so callers on a Robolectric test must idle that looper to see the callbacks.
     */
    public void request() {
        requestQueue.add(new JsonObjectRequest(method, url, json, success, fail));
    }
}
