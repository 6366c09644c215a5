/*
 * Builds an AndroidStoreDataSource that needs only the Android Context. The Context is resolved
 * from the registry each time the function runs, and every call yields a new instance.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

internal class StoreDataSourceProvider(
    private val registry: ServicesRegistry
) : () -> StoreDataSource by {
    AndroidStoreDataSource(
        context = registry.resolveService<Context>(
            ServiceKey(
                named = "",
                clazz = Context::class
            )
        )
    )
}
