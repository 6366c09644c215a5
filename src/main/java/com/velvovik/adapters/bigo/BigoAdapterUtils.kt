/*
 * Holds helpers shared by the Bigo agents: a lazily built JSON extras string passed to each Bigo
 * loader in these agents, and a mapping from Bigo error codes to adapter failure calls.
 */
package com.velvovik.adapters.bigo

import com.velvovik.mediation.InterstitialAdapter
import org.json.JSONStringer
import runtime.AdsRuntime
import sg.bigo.ads.api.AdError

internal object BigoAdapterUtils {

    private var adRequestExtras: String = ""
        get() {
            if (field.isEmpty()) {
                val json = JSONStringer()
                json.`object`().apply {
                    key("mediationName").value("cas")
                    key("mediationVersion").value(AdsRuntime.getSdkVersion())
                    key("adapterVersion").value("4.9.1.0")
                }.endObject()
                field = json.toString()
            }
            return field
        }

    fun getAdRequestExtras(): String = adRequestExtras

    fun reportBigoError(adapter: InterstitialAdapter, error: AdError) {
        when (error.getCode()) {
            1003 -> adapter.onAdFailedToLoad(2)
            1004 -> adapter.onAdFailedToLoad(3)
            // Expiry uses the three-argument onAdFailure with a fixed message instead of the SDK
            // text.
            2000 -> adapter.onAdFailure("Ad expired", 1001, 0)
            1001,
            1002,
            1007 -> adapter.onAdFailure(error.getMessage(), 6)
            else -> adapter.onAdFailure(error.getMessage(), 0)
        }
    }
}
