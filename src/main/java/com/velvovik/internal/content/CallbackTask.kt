/*
 * Delivers show-lifecycle callbacks to a ShowCallback on the CallScheduler. A caller creates a
 * task, calls schedule with a numeric step and its argument, and the task later runs and maps that
 * step to one or two listener methods. Any exception thrown by the listener, or by a wrong
 * argument type, is caught and logged.
 */
package com.velvovik.internal.content

import ads.AdImpressionListener
import ads.AdStatusHandler
import ads.ShowCallback
import android.util.Log
import com.velvovik.sdk.base.CallScheduler

/**
 * Runnable that delivers one callback to the handler.
 */
internal class CallbackTask(private val handler: ShowCallback?) : Runnable {
    // Type of call
    private var step = -1
    private var argument: Any? = Unit

    /**
     * Stores the step before posting, and posts nothing when there is no handler; calling it again
     * before the task runs replaces the step that will be delivered.
     */
    fun schedule(step: Int, argument: Any) {
        this.step = step
        this.argument = argument
        if (handler != null) CallScheduler.post(this)
    }

    override fun run() {
        handler?.let { invokeStep(it, step, argument) }
    }

    companion object {
        /**
         * Steps 3, 5 and 6 cast the argument, so step 3 needs a String and steps 5 and 6 need an
         * AdStatusHandler; an unknown step does nothing.
         */
        private fun invokeStep(handler: ShowCallback, step: Int, argument: Any?) {
            try {
                when (step) {

                    0 ->
                        handler.onShown()

                    1 ->
                        handler.onComplete()

                    2 ->
                        handler.onClosed()

                    3 ->
                        handler.onShowFailed(argument as String)

                    // Show failed, then closed
                    4 -> {
                        invokeStep(handler, 3, argument)
                        invokeStep(handler, 2, argument)
                    }

                    5 ->
                        handler.onImpression(argument as AdStatusHandler)

                    6 -> {
                        if (handler is AdImpressionListener) {
                            handler.onAdImpression(argument as AdStatusHandler)
                        }
                    }

                    // Both impression callbacks
                    7 -> {
                        invokeStep(handler, 5, argument)
                        invokeStep(handler, 6, argument)
                    }
                }
            } catch (e: Throwable) {
                // Logs which step failed so that a bad callback never reaches the scheduler
                // thread.
                Log.e("CAS.AI", "Callback: $step: " + e.javaClass.name, e)
            }
        }
    }
}
