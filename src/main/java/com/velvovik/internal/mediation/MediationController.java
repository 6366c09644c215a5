/*
 * Extends MediationCore with getters for the ad type, an Android Context and the ad size, plus a
 * setter for a MediationAdListener.
 */
package com.velvovik.internal.mediation;

import ads.AdSize;
import ads.AdType;

import android.content.Context;

import com.velvovik.internal.MediationCore;
import com.velvovik.mediation.MediationAdListener;

public interface MediationController extends MediationCore {

    AdType getSettings();

    Context getContext();

    void setListener(MediationAdListener listener);

    AdSize getFormat();
}
