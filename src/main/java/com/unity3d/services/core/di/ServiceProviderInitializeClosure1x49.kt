/*
 * Provides a dependency-free file-creation helper and constructs a new instance each time it is
 * invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonCreateFile
import com.unity3d.ads.core.domain.CreateFile

internal object ServiceProviderInitializeClosure1x49 : () -> CreateFile {
    override fun invoke(): CreateFile {
        return CommonCreateFile()
    }
}
