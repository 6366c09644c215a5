/*
 * Two int constants, styleId and styleAltId, which are inlined into callers at compile time.
 */
package com.velvovik.sdk.android;

public abstract class StyleIds {

    public static final int styleId = 2131951699;
    public static final int styleAltId = 2131951705;
}
