/*
 * Provides the Android OMID manager and creates a fresh instance on each call, with no
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.OmidManager

internal object ServiceProviderInitializeClosure1x59 : () -> OmidManager {
    override fun invoke(): OmidManager {
        return AndroidOmidManager()
    }
}
