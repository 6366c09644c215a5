/*
 * Builds the universal request data source over the DataStore registered as universal_request.pb.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

internal class ServiceProviderInitializeClosure1x57(
    private val registry: ServicesRegistry
) : () -> UniversalRequestDataSource {
    override fun invoke(): UniversalRequestDataSource {
        // The cast to DataStore<Any> checks only the DataStore class at runtime, since generic
        // arguments are erased.
        return UniversalRequestDataSource(
            registry.resolveService(ServiceKey("universal_request.pb", DataStore::class)) as DataStore<Any>
        )
    }
}
