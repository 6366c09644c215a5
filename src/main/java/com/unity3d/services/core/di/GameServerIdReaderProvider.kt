/*
 * Creates a GameServerIdReader over the JsonStorage registered under the PUBLIC name. A new reader
 * is built on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage

internal class GameServerIdReaderProvider(
    private val registry: ServicesRegistry
) : () -> GameServerIdReader by {
    GameServerIdReader(
        publicJsonStorage = registry.resolveService<JsonStorage>(
            ServiceKey(
                named = "PUBLIC",
                clazz = JsonStorage::class
            )
        )
    )
}
