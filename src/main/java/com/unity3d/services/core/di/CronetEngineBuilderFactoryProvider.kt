/*
 * Supplies a new CronetEngineBuilderFactory on every invoke and takes no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.network.core.CronetEngineBuilderFactory

internal object CronetEngineBuilderFactoryProvider : () -> CronetEngineBuilderFactory by {
    CronetEngineBuilderFactory()
}
