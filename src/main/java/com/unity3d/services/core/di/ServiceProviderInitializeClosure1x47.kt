/*
 * Supplies a dependency-free lifecycle data source. Being an object, it keeps no registry and
 * builds a new instance on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

internal object ServiceProviderInitializeClosure1x47 : () -> LifecycleDataSource {
    override fun invoke(): LifecycleDataSource {
        return AndroidLifecycleDataSource()
    }
}
