/*
 * Gets a MeasurementsService from the module, feeding it the Context and the ISDKDispatchers taken
 * from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers

internal class MeasurementServiceProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> MeasurementsService by {
    /**
     * Order matters here: the module method receives the Context first and the dispatchers second.
     * Both are resolved only when invoke runs.
     */
    moduleInstance.measurementService(
        registry.resolveService<Context>(
            ServiceKey(
                named = "",
                Context::class
            )
        ),
        registry.resolveService<ISDKDispatchers>(
            ServiceKey(
                named = "",
                ISDKDispatchers::class
            )
        ),
    )
}
