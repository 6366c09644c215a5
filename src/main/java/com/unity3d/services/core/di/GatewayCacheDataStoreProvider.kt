/*
 * Wraps the gateway cache DataStore into a ByteStringDataSource through the module.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class GatewayCacheDataStoreProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> ByteStringDataSource by {
    /**
     * resolveService takes its type argument from the module method's parameter. The key names
     * only the raw DataStore class, so gateway_cache.pb is what picks this store.
     */
    moduleInstance.gatewayCacheDataStore(
        registry.resolveService(
            ServiceKey(
                named = "gateway_cache.pb",
                clazz = DataStore::class
            )
        )
    )
}
