/*
 * Holds a job only through a weak reference. run executes the job at most once, then drops the
 * reference and the handler, after which isActive is false; cancel removes the job from its
 * handler first.
 */
package com.velvovik.internal.impl

import android.os.Handler
import com.velvovik.internal.WeakTask
import com.velvovik.sdk.base.ScheduledTask
import java.lang.ref.WeakReference

internal class HandlerJob(job: Runnable, var handler: Handler?) : ScheduledTask {

    val weakTask = WeakTask(WeakReference(job))

    override fun cancel() {
        weakTask.reference?.get()?.let {
            handler?.removeCallbacks(it)
            weakTask.reference = null
        }
        handler = null
    }

    override val isActive: Boolean
        get() = weakTask.reference?.get() != null && handler != null

    override fun attachHandler(handler: Handler) {
        this.handler = handler
    }

    override fun run() {
        weakTask.reference?.get()?.run()
        weakTask.reference = null
        handler = null
    }
}
