/*
 * Obtains an AsyncTokenStorage from the module, supplying the registry's TokenStorage and
 * SDKMetricsSender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class AsyncTokenStorageProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> AsyncTokenStorage by {
    /**
     * The arguments are positional: token storage comes first, then the metrics sender. Both are
     * resolved when invoke runs, not at construction.
     */
    moduleInstance.asyncTokenStorage(
        registry.resolveService<TokenStorage>(
            ServiceKey(named = "", clazz = TokenStorage::class)
        ),
        registry.resolveService<SDKMetricsSender>(
            ServiceKey(named = "", clazz = SDKMetricsSender::class)
        )
    )
}
