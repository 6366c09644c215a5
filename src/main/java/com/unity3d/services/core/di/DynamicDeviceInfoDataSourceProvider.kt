/*
 * Creates an AndroidDynamicDeviceInfoDataSource from the Android Context and the
 * LifecycleDataSource held in the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

internal class DynamicDeviceInfoDataSourceProvider(
    private val registry: ServicesRegistry
) : () -> DynamicDeviceInfoDataSource by {
    /**
     * Both services are resolved inside the lambda, so they must be registered before the first
     * invoke. Each invoke builds a separate data source.
     */
    AndroidDynamicDeviceInfoDataSource(
        context = registry.resolveService<Context>(
            ServiceKey(
                named = "",
                clazz = Context::class
            )
        ),
        lifecycleDataSource = registry.resolveService<LifecycleDataSource>(
            ServiceKey(
                named = "",
                clazz = LifecycleDataSource::class
            )
        )
    )
}
