/*
 * Provides the Android ad repository. As an object with no dependencies, it builds a new
 * repository per call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository

internal object ServiceProviderInitializeClosure1x63 : () -> AdRepository {
    override fun invoke(): AdRepository {
        return AndroidAdRepository()
    }
}
