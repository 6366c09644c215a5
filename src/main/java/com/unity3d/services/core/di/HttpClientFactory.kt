package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.runBlocking

internal class HttpClientFactory(registry: ServicesRegistry) : () -> HttpClient by {
    // The provider builds the client in a suspend call; block until it is ready.
    runBlocking {
        // The calling thread stays blocked through both the registry lookup and the suspend
        // invoke() on the provider.
        registry.resolveService<HttpClientProvider>(
            ServiceKey(
                named = "",
                clazz = HttpClientProvider::class
            )
        ).invoke()
    }
}
