/*
 * Provides the Android storage manager, a dependency-free provider that creates a new instance on
 * each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.StorageManager

internal object ServiceProviderInitializeClosure1x61 : () -> StorageManager {
    override fun invoke(): StorageManager {
        return AndroidStorageManager()
    }
}
