/*
 * Callback pair reporting whether an interstitial adapter loaded or failed.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.InterstitialAdapter;

public interface MediationCallback {

    void onAdLoaded(InterstitialAdapter ad);

    void onAdFailed(InterstitialAdapter ad);

}
