/*
 * Hands out the module's IO CoroutineDispatcher, requested from the module on every invoke.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

internal class IoDispatcherProvider(private val moduleInstance: UnityAdsModule) : () -> CoroutineDispatcher by {
    moduleInstance.ioDispatcher()
}
