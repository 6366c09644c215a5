/*
 * Has the module produce a VolumeChangeMonitor around the VolumeChange service, which is taken
 * from the registry when this function is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor

internal class VolumeChangeMonitorProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> VolumeChangeMonitor by {
    moduleInstance.volumeChangeMonitor(
        registry.resolveService<VolumeChange>(
            ServiceKey(named = "", clazz = VolumeChange::class)
        )
    )
}
