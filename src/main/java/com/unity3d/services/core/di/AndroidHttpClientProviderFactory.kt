/*
 * Assembles an AndroidHttpClientProvider from six services in the registry: configuration,
 * dispatchers, diagnostics, the Android Context and the Cronet builder factory. The lookups sit
 * inside the lambda, so nothing is resolved when the factory is created. Each invoke resolves all
 * six services and constructs a new provider. HttpClientFactory in this package resolves that
 * HttpClientProvider and calls it inside runBlocking to obtain the HttpClient.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.AndroidHttpClientProvider
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetEngineBuilderFactory

/**
 * Holding the registry rather than the services means the dependencies only have to be registered
 * by the time invoke runs, not when this factory is built.
 */
internal class AndroidHttpClientProviderFactory(
    private val registry: ServicesRegistry
) : () -> HttpClientProvider by {
    /**
     * Every call builds another provider, and nothing here keeps the previous one. Each ServiceKey
     * passes its name and class positionally, with the name first.
     */
    AndroidHttpClientProvider(
        configFileFromLocalStorage = registry.resolveService<ConfigFileFromLocalStorage>(
            ServiceKey(
                named = "",
                ConfigFileFromLocalStorage::class
            )
        ),
        alternativeFlowReader = registry.resolveService<AlternativeFlowReader>(
            ServiceKey(
                named = "",
                AlternativeFlowReader::class
            )
        ),
        dispatchers = registry.resolveService<ISDKDispatchers>(
            ServiceKey(
                named = "",
                ISDKDispatchers::class
            )
        ),
        sendDiagnosticEvent = registry.resolveService<SendDiagnosticEvent>(
            ServiceKey(
                named = "",
                SendDiagnosticEvent::class
            )
        ),
        context = registry.resolveService<Context>(
            ServiceKey(
                named = "",
                Context::class
            )
        ),
        cronetEngineBuilderFactory = registry.resolveService<CronetEngineBuilderFactory>(
            ServiceKey(
                named = "",
                CronetEngineBuilderFactory::class
            )
        )
    )
}
