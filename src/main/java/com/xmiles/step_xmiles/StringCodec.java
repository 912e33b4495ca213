/*
 * decode returns its argument unchanged, null included.
 */
package com.xmiles.step_xmiles;

public class StringCodec {

    public static String decode(String s) {
        return s;
    }
}
