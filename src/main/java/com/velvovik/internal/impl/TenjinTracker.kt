/*
 * Sends ad impression revenue to the Tenjin SDK through reflection, so the SDK is only needed at
 * run time. The first logImpression call finds the SDK instance and the impression method and
 * caches both for later calls. A missing class makes Class.forName throw ClassNotFoundException to
 * the caller. While the instance stays null, every call repeats the lookup and then returns.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.CASServices
import org.json.JSONObject
import java.lang.reflect.Method

internal class TenjinTracker {

    var apiKey: String? = null
    var sdkInstance: Any? = null
    var impressionMethod: Method? = null

    fun logImpression(
        networkName: String,
        format: String,
        adUnitId: String,
        creativeId: String?,
        precision: Int,
        revenue: Double
    ) {
        var instance = sdkInstance
        if (instance == null) {
            val sdkClass = Class.forName("com.tenjin.android.TenjinSDK")

            // With an apiKey, the instance comes from getInstance with the app context; without
            // one, the private static tenjinSDK field is read and may hold null.
            if (apiKey != null) {
                val method = sdkClass.getMethod("getInstance", Context::class.java, String::class.java)
                instance = method.invoke(null, CASServices.contextProvider.context, apiKey)!!
                sdkInstance = instance

            } else {
                val sdkInstanceField = sdkClass.getDeclaredField("tenjinSDK")
                sdkInstanceField.isAccessible = true
                instance = sdkInstanceField.get(null)
                sdkInstance = instance
                sdkInstanceField.isAccessible = false
            }
            if (instance == null) {
                Log.w("CAS.AI", "Tenjin SDK instance not available")

            } else {
                sdkClass.getMethod("eventWithNameAndValue", String::class.java, String::class.java)
                impressionMethod = sdkClass.getMethod("eventAdImpressionCAS", JSONObject::class.java)

                if (CASServices.debugMode) {
                    try {
                        val apiKeyField = sdkClass.getDeclaredField("apiKey")
                        apiKeyField.isAccessible = true
                        // Logs only whether a key is linked; the key itself is masked.
                        val linkedKey = apiKeyField[instance]
                        Log.d(
                            "CAS.AI",
                            "Tenjin analytics linked with API key: ${if (linkedKey != null) "***" else "null"}"
                        )

                    } catch (e: Throwable) {
                        if (CASServices.debugMode) Log.v("CAS.AI", "Tenjin API key read failed: $e")
                    }
                }
            }
        }
        if (instance == null) return
        val method = impressionMethod ?: return

        method(
            instance, JSONObject()
                .put("ad_unit_id", adUnitId)
                .put("creative_id", creativeId)
                .put("network_name", networkName)
                .put("revenue", revenue * 1000)
                .put(
                    "revenue_precision", when (precision) {
                        0 -> "floor"
                        1 -> "bid"
                        2 -> "undisclosed"
                        else -> "none"
                    }
                ).put("format", format.lowercase())
                .put("ad_revenue_currency", "USD")
        )
        if (CASServices.debugMode) Log.d("CAS.AI", "Analytics impression log to Tenjin")
    }

}
