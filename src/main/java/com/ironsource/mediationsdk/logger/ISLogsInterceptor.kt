/*
 * Routes IronSource logs to logcat under one tag: adapter API and callback messages as verbose,
 * and exceptions as warnings with their stack trace.
 */
package com.ironsource.mediationsdk.logger

import android.util.Log

class ISLogsInterceptor : IronSourceLogger("cas.ai", 0) {

  override fun log(tag: IronSourceTag, message: String, lvl: Int) {
    when (tag) {
      // Messages with any other tag are dropped, and lvl is never read.
      IronSourceTag.ADAPTER_API, IronSourceTag.ADAPTER_CALLBACK -> {
        Log.v("CAS.AI_D", "Internal > $message")
      }
      else -> Unit
    }
  }

  override fun logException(tag: IronSourceTag, message: String, tr: Throwable) {
    Log.w("CAS.AI_D", "Internal > $message", tr)
  }
}
