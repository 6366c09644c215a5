/*
 * One int constant, themeId, which is inlined into any class that reads it.
 */
package com.velvovik.sdk.android;

public abstract class ThemeIds {

    public static final int themeId = 2131886080;
}
