package com.velvovik.sdk.nativead

import android.content.Context

import com.velvovik.internal.content.nativead.NativeAdLoader

/**
 * Loader of a native ad that reports to a [NativeAdContentCallback].
 */
public class CASNativeLoader(
    context: Context,
    callback: NativeAdContentCallback
) {
    /**
     * JvmField exposes adLoader as a plain field to Java callers, with no getter.
     */
    @JvmField
    val adLoader = NativeAdLoader(context, callback)

}
