/*
 * Abstract ad type built on InneractiveAdBase that adds a public interstitial field, left null
 * here, and an abstract display step taking an interstitial and an Activity.
 */
package com.fyber.inneractive.sdk;

import android.app.Activity;

import com.fyber.inneractive.sdk.config.InneractiveConfig;
import com.fyber.inneractive.sdk.config.global.GlobalConfig;
import com.fyber.inneractive.sdk.dv.AdContent;
import com.fyber.inneractive.sdk.dv.InneractiveAdBase;
import com.fyber.inneractive.sdk.dv.interstitial.InterstitialAd;
import com.fyber.inneractive.sdk.network.EventRequest;
import com.fyber.inneractive.sdk.network.EventType;

public abstract class InneractiveBaseAd extends InneractiveAdBase {
     public InterstitialAd interstitial = null;

    public InneractiveBaseAd(InneractiveConfig inneractiveInternalFlags,
                             GlobalConfig fynixConfig, AdContent inadContent) {
        super(inneractiveInternalFlags, fynixConfig, inadContent);
    }

    public abstract void display(InterstitialAd mInterstitial, Activity context);

    public final void sendReadyEvent() {
        try {
            // Builds a ready-on-client event from the inherited adRequest and adContent and sends
            // it; any Exception from building or sending is swallowed, so it never reaches the
            // caller.
            final EventRequest er = new EventRequest(EventType.EVENT_READY_ON_CLIENT, adRequest, (AdContent) adContent);
            er.sendEvent((String) null);
        } catch (Exception ex) {
        }
    }
}
