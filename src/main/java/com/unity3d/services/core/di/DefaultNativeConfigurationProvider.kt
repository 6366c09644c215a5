/*
 * Returns the module's default NativeConfiguration protobuf message, fetched from the module every
 * time this function is invoked.
 */
package com.unity3d.services.core.di

import gatewayprotocol.v1.NativeConfigurationOuterClass

internal class DefaultNativeConfigurationProvider(private val moduleInstance: UnityAdsModule) : () -> NativeConfigurationOuterClass.NativeConfiguration by {
    moduleInstance.defaultNativeConfiguration()
}
