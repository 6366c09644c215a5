/*
 * Returns the module's public JsonStorage, asking the module for it on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage

internal class PublicJsonStorageProvider(private val moduleInstance: UnityAdsModule) : () -> JsonStorage by {
    moduleInstance.publicJsonStorage()
}
