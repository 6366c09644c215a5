/*
 * Holds one int constant, stringId, which is inlined into any caller at compile time.
 */
package com.velvovik.sdk.android;

public abstract class StringIds {

    public static final int stringId = 2132018383;
}
