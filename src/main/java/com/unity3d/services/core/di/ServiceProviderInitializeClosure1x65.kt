/*
 * Provides the cache directory lookup, a dependency-free object that constructs a new instance
 * each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetCacheDirectory
import com.unity3d.ads.core.domain.GetCacheDirectory

internal object ServiceProviderInitializeClosure1x65 : () -> GetCacheDirectory {
    override fun invoke(): GetCacheDirectory {
        return CommonGetCacheDirectory()
    }
}
