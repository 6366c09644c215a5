/*
 * Assembles the static device-info data source from four registry services: the Android Context,
 * the byte-string store keyed glinfo.pb, the analytics source and the store source. Kotlin
 * evaluates the arguments left to right, so resolution follows that order and stops at the first
 * cast that throws.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

internal class ServiceProviderInitializeClosure1x55(
    private val registry: ServicesRegistry
) : () -> StaticDeviceInfoDataSource {
    override fun invoke(): StaticDeviceInfoDataSource {
        // The qualifier selects the glinfo.pb byte-string store, while the other three services
        // share one qualifier. A registration of the wrong type under any key throws before
        // construction.
        return AndroidStaticDeviceInfoDataSource(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("", AnalyticsDataSource::class)) as AnalyticsDataSource,
            registry.resolveService(ServiceKey("", StoreDataSource::class)) as StoreDataSource
        )
    }
}
