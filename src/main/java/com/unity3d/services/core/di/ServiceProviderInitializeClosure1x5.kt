/*
 * Gets the SDK coroutine dispatchers from the module instead of constructing them here.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

internal class ServiceProviderInitializeClosure1x5(
    private val module: UnityAdsModule
) : () -> ISDKDispatchers {
    override fun invoke(): ISDKDispatchers {
        return module.sdkDispatchers()
    }
}
