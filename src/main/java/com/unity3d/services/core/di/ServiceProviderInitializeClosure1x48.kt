/*
 * Builds the local cache data source from two registry-resolved helpers: one creates files and the
 * other derives file extensions from URLs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetFileExtensionFromUrl

internal class ServiceProviderInitializeClosure1x48(
    private val registry: ServicesRegistry
) : () -> CacheDataSource {
    override fun invoke(): CacheDataSource {
        // Both helpers are looked up by class with the same qualifier. A registration of another
        // type under either key fails at its cast.
        return AndroidLocalCacheDataSource(
            registry.resolveService(ServiceKey("", CreateFile::class)) as CreateFile,
            registry.resolveService(ServiceKey("", GetFileExtensionFromUrl::class)) as GetFileExtensionFromUrl
        )
    }
}
