/*
 * Builds the mediation data source on top of the JSON storage registered under the PUBLIC
 * qualifier.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.misc.JsonStorage

internal class ServiceProviderInitializeClosure1x52(
    private val registry: ServicesRegistry
) : () -> MediationDataSource {
    override fun invoke(): MediationDataSource {
        // PUBLIC is a separate key from the PRIVATE one that the legacy consent provider resolves,
        // so the two lookups do not collide.
        return AndroidMediationDataSource(
            registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage
        )
    }
}
