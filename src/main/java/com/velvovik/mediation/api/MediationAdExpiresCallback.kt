/*
 * Single-method callback contract that is handed the expired MediationAd instance.
 */
package com.velvovik.mediation.api

import com.velvovik.mediation.core.MediationAd

interface MediationAdExpiresCallback {
    fun onAdExpired(ad: MediationAd)
}
