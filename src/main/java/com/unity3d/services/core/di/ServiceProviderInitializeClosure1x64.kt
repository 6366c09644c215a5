/*
 * Assembles the cache repository from five registry services: the dispatcher keyed io_dispatcher,
 * the cache directory lookup, the file creator, the cache data source keyed remote and the Android
 * Context.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetCacheDirectory

import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitializeClosure1x64(
    private val registry: ServicesRegistry
) : () -> CacheRepository {
    override fun invoke(): CacheRepository {
        // Only the CacheDataSource registered as remote is passed in, so changing the qualifier
        // changes which cache source the repository receives. The file creator uses the same key
        // that the local cache provider resolves.
        return AndroidCacheRepository(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", GetCacheDirectory::class)) as GetCacheDirectory,
            registry.resolveService(ServiceKey("", CreateFile::class)) as CreateFile,
            registry.resolveService(ServiceKey("remote", CacheDataSource::class)) as CacheDataSource,
            registry.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
