/*
 * Builds an AndroidDeveloperConsentDataSource from a FlattenerRulesUseCase and a JsonStorage, both
 * taken from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

internal class DeveloperConsentDataSourceProvider(
    private val registry: ServicesRegistry
) : () -> DeveloperConsentDataSource by {
    /**
     * The key names pick the registrations. The flattener rules come under
     * dev_consent_privacy_rules, and the storage comes under PUBLIC. The JsonStorage class alone
     * does not pick one, because this package provides both a public and a private JsonStorage.
     */
    AndroidDeveloperConsentDataSource(
        flattenerRulesUseCase = registry.resolveService<FlattenerRulesUseCase>(
            ServiceKey(
                named = "dev_consent_privacy_rules",
                clazz = FlattenerRulesUseCase::class
            )
        ),
        publicJsonStorage = registry.resolveService<JsonStorage>(
            ServiceKey(
                named = "PUBLIC",
                clazz = JsonStorage::class
            )
        )
    )
}
