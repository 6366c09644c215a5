/*
 * Schedules a timeout for one mediation unit, held weakly, through the shared CallScheduler. When
 * the timeout runs, it calls the unit's onTimeout, unless cancel or a newer schedule has cleared
 * the reference.
 */
package com.velvovik.internal.mediation

import android.os.Handler
import runtime.AdsRuntime
import com.velvovik.internal.AdError
import com.velvovik.mediation.MediationAdListener
import com.velvovik.sdk.base.CallScheduler
import com.velvovik.sdk.base.ScheduledTask
import java.lang.ref.WeakReference

internal open class RequestQueue : ScheduledTask {

    @JvmField
    var unitRef: WeakReference<MediationAdListener>? = null

    @JvmField
    var handler: Handler? = null

    fun schedule(unit: MediationAdListener) {
        // Cancels any pending timeout first, so only the latest unit is tracked.
        cancel()
        unitRef = WeakReference(unit)
        unit.onQueued()
        // Skips scheduling if unitRef was cleared while onQueued ran.
        if (unitRef != null) {
            // The timeout fires after a fifth of the request delay
            val delay = AdsRuntime.requestDelay
            val inSeconds = AdError.delayFor(delay) / 5
            CallScheduler.instance.schedule(inSeconds, this)
        }
    }

    fun isSameUnit(unit: MediationAdListener): Boolean {
        val existed = unitRef?.get()
        // An empty or collected reference counts as the same unit.
        return existed == null || existed == unit
    }

    override fun cancel() {
        unitRef = null
        handler?.removeCallbacks(this)
        handler = null
    }

    override fun isActive(): Boolean = unitRef?.get() != null

    override fun attachHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun run() {
        // The callback has already run, so the handler is released and the unit is cleared after
        // being notified.
        handler = null
        unitRef?.get()?.onTimeout()
        unitRef = null
    }
}
