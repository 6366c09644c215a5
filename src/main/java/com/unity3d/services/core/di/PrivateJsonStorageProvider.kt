/*
 * Returns the module's private JsonStorage, while the public one comes from
 * PublicJsonStorageProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage

internal class PrivateJsonStorageProvider(private val moduleInstance: UnityAdsModule) : () -> JsonStorage by { moduleInstance.privateJsonStorage() }
