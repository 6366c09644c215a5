/*
 * Hands out the module's default CoroutineDispatcher, asking the module again on each invoke.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDispatcherProvider(private val moduleInstance: UnityAdsModule) : () -> CoroutineDispatcher by {
    moduleInstance.defaultDispatcher()
}
