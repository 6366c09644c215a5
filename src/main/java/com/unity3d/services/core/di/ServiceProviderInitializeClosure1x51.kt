/*
 * Provides the Android URL query remover, a dependency-free object that builds a new instance per
 * call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRemoveUrlQuery
import com.unity3d.ads.core.domain.RemoveUrlQuery

internal object ServiceProviderInitializeClosure1x51 : () -> RemoveUrlQuery {
    override fun invoke(): RemoveUrlQuery {
        return AndroidRemoveUrlQuery()
    }
}
