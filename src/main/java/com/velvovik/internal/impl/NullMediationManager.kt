package com.velvovik.internal.impl

import ads.AdType
import ads.MediationManager
import ads.ShowCallback
import android.app.Activity
import com.velvovik.sdk.base.CallbackList

/**
 * Manager that serves no ads: it is never ready, allows no ad type and ignores activity resumes,
 * and keeps only its ID and a CallbackList.
 */
class NullMediationManager(override val managerID: String) : MediationManager {

    override val adStats = CallbackList()

    override fun onActivityResumed(activity: Activity, callback: ShowCallback?) {
    }

    override fun isAdTypeAllowed(type: AdType) = false

    override val isReady: Boolean
        get() = false
}
