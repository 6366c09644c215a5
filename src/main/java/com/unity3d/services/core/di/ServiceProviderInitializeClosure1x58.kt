/*
 * Builds the webview configuration data source over the DataStore registered as webview_config.pb.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

internal class ServiceProviderInitializeClosure1x58(
    private val registry: ServicesRegistry
) : () -> WebviewConfigurationDataSource {
    override fun invoke(): WebviewConfigurationDataSource {
        // As with the universal request store, the generic argument goes unchecked at runtime.
        // Only the qualifier decides which DataStore is used.
        return WebviewConfigurationDataSource(
            registry.resolveService(ServiceKey("webview_config.pb", DataStore::class)) as DataStore<Any>
        )
    }
}
