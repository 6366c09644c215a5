/*
 * Process-wide slot for one EventListener that receives an event name with a Bundle of parameters,
 * alongside three public event-name strings. The listener is held in a static field, so
 * setListener on INSTANCE replaces it for every caller, and getListener returns null until a
 * listener has been set.
 */
package com.velvovik.sdk.base;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;

public final class AdEventTracker {

    public static String impressionEvent = "CAS_Impression";
    public static String failEvent = "CAS_Fail";
    public static String psvEvent = "PSV_AdEvent";

    public interface EventListener {
        void onEvent(String name, Bundle params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }

    private static EventListener listener;

    public static final AdEventTracker INSTANCE = new AdEventTracker();

    public final EventListener getListener() {
        return listener;
    }

    public final void setListener(EventListener listener) {
        AdEventTracker.listener = listener;
    }

    private AdEventTracker() {
    }
}
