/*
 * Supplies a DataStore migration that fetches GL info, given an OpenGL renderer-info use case
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataMigration

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class ServiceProviderInitializeClosure1x56(
    private val registry: ServicesRegistry
) : () -> DataMigration<*> {
    override fun invoke(): DataMigration<*> {
        // The star-projected return type hides the migration's data type from callers of this
        // provider.
        return FetchGLInfoDataMigration(
            registry.resolveService(ServiceKey("", GetOpenGLRendererInfo::class)) as GetOpenGLRendererInfo
        )
    }
}
