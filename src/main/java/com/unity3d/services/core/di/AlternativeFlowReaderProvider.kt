/*
 * Builds an AlternativeFlowReader from the registry's ConfigurationReader and SessionRepository.
 * The class is itself a () -> AlternativeFlowReader, and its invoke runs the lambda below.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

internal class AlternativeFlowReaderProvider(
    private val registry: ServicesRegistry
) : () -> AlternativeFlowReader by {
    /**
     * Both services are looked up only when invoke runs, and every call constructs a separate
     * reader.
     */
    AlternativeFlowReader(
        configurationReader = registry.resolveService<ConfigurationReader>(
            ServiceKey(named = "", clazz = ConfigurationReader::class)
        ),
        sessionRepository = registry.resolveService<SessionRepository>(
            ServiceKey(named = "", clazz = SessionRepository::class)
        )
    )
}
