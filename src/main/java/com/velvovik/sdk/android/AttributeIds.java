/*
 * Holds a one-entry int attribute array and a NONE constant equal to zero.
 */
package com.velvovik.sdk.android;

public abstract class AttributeIds {

    public static final int NONE = 0;
    public static final int[] attributes = new int[]{2130968705};
}
