/*
 * Converts between dp and pixels with the current display density, adding 0.5 before truncating so
 * positive results round to nearest; at xhdpi (density 2), dip2px(300) gives 600 and px2dip(601)
 * gives 301.
 */
package com.xm.ark.adcore.utils.graphics;

import com.xm.ark.adcore.core.AppContextHolder;

public class PxUtils {

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / density() + 0.5f);
    }

    /**
     * Throws NullPointerException if AppContextHolder.setContext has not run yet.
     */
    private static float density() {
        return AppContextHolder.getContext().getResources().getDisplayMetrics().density;
    }
}
