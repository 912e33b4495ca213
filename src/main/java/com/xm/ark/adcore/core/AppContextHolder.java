/*
 * Keeps one process-wide application context for PxUtils to read display density from; getContext
 * returns null until setContext has run.
 */
package com.xm.ark.adcore.core;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
