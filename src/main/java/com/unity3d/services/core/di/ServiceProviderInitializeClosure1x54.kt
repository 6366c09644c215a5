/*
 * Builds the remote cache data source around the registry's HTTP client.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.services.core.network.core.HttpClient

internal class ServiceProviderInitializeClosure1x54(
    private val registry: ServicesRegistry
) : () -> CacheDataSource {
    override fun invoke(): CacheDataSource {
        // The local cache provider takes file helpers, but this one takes only the HTTP client.
        return AndroidRemoteCacheDataSource(
            registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
        )
    }
}
