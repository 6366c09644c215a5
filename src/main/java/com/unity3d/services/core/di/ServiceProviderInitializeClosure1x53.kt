/*
 * Builds the privacy device-info data source from the Android Context held in the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

internal class ServiceProviderInitializeClosure1x53(
    private val registry: ServicesRegistry
) : () -> PrivacyDeviceInfoDataSource {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        // Context is resolved by its class with the same qualifier used by the static device-info
        // and cache repository providers.
        return AndroidPrivacyDeviceInfoDataSource(
            registry.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
