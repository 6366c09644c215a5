/*
 * A Handler where a kind value chooses between immediate posting and delayed, repeating work.
 * schedule stores kind in arg1 of delayed messages, and dispatchMessage passes it back to
 * runGuarded, which can reschedule the task.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.services.CASServices
import com.velvovik.sdk.base.ScheduledTask

internal class SafeHandler(looper: Looper) : Handler(looper) {

    fun runGuarded(kind: Int, action: Runnable) {
        try {
            action.run()
            // A ScheduledTask that is still active after running is queued again with the same
            // kind, so kind 1000 repeats about every second until cancelled.
            if (kind > 40 && action is ScheduledTask && action.isActive) {
                schedule(kind, action)
            }
        } catch (e: Throwable) {
            // Test mode rethrows the error. Otherwise it is logged and tracked, and any failure
            // while reporting is swallowed.
            if (CASServices.isTestMode()) throw e

            try {
                val type = if (looper == Looper.myLooper()) "main" else "internal"
                Log.e("CAS.AI", "CallHandler: ${e::class.java.name}", e)
                CASServices.tracking.trackError(e, type)
            } catch (ignore: Throwable) {
            }
        }
    }

    fun schedule(kind: Int, action: Runnable): ScheduledTask? {
        // Below 50, kind is not a delay. Below 1, on this handler's own looper, the action runs
        // inline; otherwise it is posted, and no handle is returned.
        if (kind < 50) {
            if (kind < 1 && looper == Looper.myLooper()) {
                runGuarded(0, action)
            } else {
                post(action)
            }
            return null
        }

        val message = Message.obtain(this, action)
        val task = action as? ScheduledTask ?: HandlerJob(action, this)
        if (action is ScheduledTask) {
            action.attachHandler(this)
        }
        message.arg1 = kind
        try {
            // From 50 upward, kind is also the delay in milliseconds; a refused or failed send is
            // logged and returns null.
            if (sendMessageAtTime(
                    message,
                    SystemClock.uptimeMillis() + kind
                )
            ) return task
            Log.e("CAS.AI", "CallHandler send job failed. See warnings for information")
        } catch (e: IllegalStateException) {
            Log.e("CAS.AI", "CallHandler send job failed: ${e::class.java.name}", e)
        }
        return null
    }

    override fun dispatchMessage(msg: Message) {
        msg.callback?.let { runGuarded(msg.arg1, it) }
    }
}
