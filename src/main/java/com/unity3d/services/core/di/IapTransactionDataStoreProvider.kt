/*
 * Turns the IAP transaction DataStore into a ByteStringDataSource by way of the module.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class IapTransactionDataStoreProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> ByteStringDataSource by {
    /**
     * The type argument is inferred from the module method. Since the key's class is plain
     * DataStore, the name iap_transaction.pb selects the store.
     */
    moduleInstance.iapTransactionDataStore(
        registry.resolveService(
            ServiceKey(
                named = "iap_transaction.pb",
                clazz = DataStore::class
            )
        )
    )
}
