/*
 * Connects the CAS network to the ironSource mediation SDK as a custom adapter. It reports fixed
 * version strings, finishes initialization at once, and marks every ad format as not needing an
 * activity before impression.
 */
package com.ironsource.adapters.custom.cas

import android.content.Context

import com.cleversolutions.ads.android.CAS
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlay

class CASCustomAdapter : BaseAdapter() {
    override fun getAdapterVersion(): String {
        return "9.4.3.1"
    }

    override fun getNetworkSDKVersion(): String {
        // The value read here is not used; the version below is a fixed literal.
        CAS.serviceInfo
        return "4.7.4"
    }

    override fun init(
        adData: AdData,
        activity: Context,
        listener: NetworkInitializationListener?
    ) {
        // Success is reported without any setup, and a null listener gets no call.
        listener?.onInitSuccess()
    }

    override fun isUsingActivityBeforeImpression(adFormat: LevelPlay.AdFormat): Boolean {
        return false
    }
}
