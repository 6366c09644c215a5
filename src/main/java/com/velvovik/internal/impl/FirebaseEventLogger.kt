package com.velvovik.internal.impl

import android.content.Context
import android.os.Bundle
import com.velvovik.internal.services.CASServices
import com.velvovik.sdk.base.AdEventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Method

/**
 * Forwards tracked ad events to Firebase Analytics. getInstance and logEvent are looked up by
 * reflection on the first event, and the instance and method are cached for later events.
 */
class FirebaseEventLogger : AdEventTracker.EventListener {

    var logEventMethod: Method? = null
    var analyticsInstance: Any? = null

    override fun onEvent(eventName: String, content: Bundle) {
        // If getInstance returns null, the !! throws and nothing is cached, so the next event
        // tries again; reflection errors reach the caller.
        if (analyticsInstance == null) {
            val getInstance = FirebaseAnalytics::class.java.getMethod(
                "getInstance", Context::class.java
            )
            analyticsInstance = getInstance.invoke(null, CASServices.contextProvider.getContext())!!
            logEventMethod = FirebaseAnalytics::class.java.getMethod(
                "logEvent",
                String::class.java,
                Bundle::class.java
            )
        }
        val analytics = analyticsInstance
        val logEvent = logEventMethod
        if (analytics != null && logEvent != null) {
            logEvent.invoke(analytics, eventName, content)
        }
    }
}
