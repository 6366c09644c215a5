/*
 * Builds an AndroidTcfRepository over the TcfDataSource resolved from the registry.
 * TcfDataSourceProvider in this package constructs data sources of that type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.TcfDataSource
import com.unity3d.ads.core.data.repository.AndroidTcfRepository
import com.unity3d.ads.core.data.repository.TcfRepository

internal class TcfRepositoryProvider(
    private val registry: ServicesRegistry
) : () -> TcfRepository by {
    AndroidTcfRepository(
        tcfDataSource = registry.resolveService<TcfDataSource>(
            ServiceKey(
                named = "",
                clazz = TcfDataSource::class
            )
        )
    )
}
