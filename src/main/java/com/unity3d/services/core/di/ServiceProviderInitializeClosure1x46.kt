/*
 * Builds the legacy user-consent data source on demand. It pulls its flattening rules and the JSON
 * storage under the PRIVATE qualifier from the shared registry, then wires both into the Android
 * implementation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

internal class ServiceProviderInitializeClosure1x46(
    private val registry: ServicesRegistry
) : () -> LegacyUserConsentDataSource {
    override fun invoke(): LegacyUserConsentDataSource {
        // Kotlin evaluates arguments left to right, so the rules are resolved first. A
        // registration of another type throws at the cast before construction.
        return AndroidLegacyUserConsentDataSource(
            registry.resolveService(ServiceKey("legacy_privacy_rules", FlattenerRulesUseCase::class)) as FlattenerRulesUseCase,
            registry.resolveService(ServiceKey("PRIVATE", JsonStorage::class)) as JsonStorage
        )
    }
}
