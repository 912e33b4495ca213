/*
 * Detaches a view from its parent ViewGroup, since Android refuses to add a view that still has a
 * parent; a null view or a parent that is not a ViewGroup is left alone.
 */
package com.xm.ark.adcore.utils.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void removeParent(View view) {
        if (null != view && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
