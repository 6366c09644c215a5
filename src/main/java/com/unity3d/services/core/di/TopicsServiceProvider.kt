/*
 * Obtains a TopicsService from the module, given the Context and the ISDKDispatchers from the
 * registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers

internal class TopicsServiceProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> TopicsService by {
    /**
     * This takes the same arguments as MeasurementServiceProvider, in the same order. Both lookups
     * happen on invoke, not at construction.
     */
    moduleInstance.topicsService(
        registry.resolveService<Context>(
            ServiceKey(
                named = "",
                clazz = Context::class
            )
        ),
        registry.resolveService<ISDKDispatchers>(
            ServiceKey(
                named = "",
                ISDKDispatchers::class
            )
        )
    )
}
