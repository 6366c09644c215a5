/*
 * Hands out the SDK metrics sender supplied by the module rather than building one here.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class ServiceProviderInitializeClosure1x6(
    private val module: UnityAdsModule
) : () -> SDKMetricsSender {
    override fun invoke(): SDKMetricsSender {
        return module.sdkMetrics()
    }
}
