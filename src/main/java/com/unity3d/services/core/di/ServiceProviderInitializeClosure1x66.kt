/*
 * Builds the Android campaign repository, whose only dependency is the shared-data timestamps use
 * case resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class ServiceProviderInitializeClosure1x66(
    private val registry: ServicesRegistry
) : () -> CampaignRepository {
    override fun invoke(): CampaignRepository {
        // A registration of another type under this key fails at the cast before the repository
        // exists.
        return AndroidCampaignRepository(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps
        )
    }
}
