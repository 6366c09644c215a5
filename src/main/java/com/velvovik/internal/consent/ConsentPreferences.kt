/*
 * Maps consent management platform ids to display names and provides the app's default
 * SharedPreferences. The preferences are created from the application context and held through a
 * weak reference, so they are fetched again only after that reference is cleared.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.velvovik.internal.services.CASServices
import java.lang.ref.WeakReference

abstract class ConsentPreferences {

    companion object {

        @JvmStatic
        fun getCmpName(cmpId: Int): String {
            // Any id not listed returns its number in text; for example, 42 gives "Unknown Id:
            // 42".
            return when (cmpId) {
                2 -> "SFBX"
                3 -> "Liveramp"
                5 -> "Usercentrics"
                6 -> "Sourcepoint Dialogue"
                7 -> "Didomi"
                10 -> "Quantcast Choices"
                21 -> "Traffective"
                28 -> "Onetrust / Cookiepro"
                31 -> "Consentmanager"
                35 -> "BurdaForward GmbH"
                76 -> "Sibbo"
                90 -> "Commanders Act"
                123 -> "Iubenda"
                171 -> "Viber Media"
                300 -> "Google UMP"
                303 -> "Impala"
                306 -> "mobile.de"
                309 -> "Kleinanzeigen"
                318 -> "Seven.One Entertainment"
                348 -> "Outfit7"
                397 -> "Autoscout24"
                else -> "Unknown Id: $cmpId"
            }
        }

        /**
         * A weak reference lets the preferences object be collected; getPreferences recreates it
         * when the reference is empty.
         */
        @JvmField
        var cachedPreferences: WeakReference<SharedPreferences>? = null

        @JvmStatic
        fun getPreferences():SharedPreferences {
            var preferences = cachedPreferences?.get()
            if (preferences == null) {
                // Using the application context keeps any activity from being retained by the
                // preferences.
                val appContext = CASServices.contextService.context.applicationContext
                preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
                cachedPreferences = WeakReference(preferences)
            }
            return preferences
        }
    }
}
