/*
 * Gets the WebView configuration DataStore from the module, passing it the Context and a
 * CoroutineDispatcher from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import kotlinx.coroutines.CoroutineDispatcher

internal class WebViewConfigurationDataStoreProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> DataStore<*> by {
    /**
     * The io_dispatcher name is required because this package has both an IO and a default
     * CoroutineDispatcher provider, so the class alone does not choose one.
     */
    moduleInstance.webViewConfigurationDataStore(
        registry.resolveService<Context>(
            ServiceKey(
                named = "",
                clazz = Context::class
            )
        ),
        registry.resolveService<CoroutineDispatcher>(
            ServiceKey(
                named = "io_dispatcher",
                clazz = CoroutineDispatcher::class
            )
        )
    )
}
