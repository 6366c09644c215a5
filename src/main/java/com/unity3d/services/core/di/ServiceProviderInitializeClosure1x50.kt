/*
 * Builds the URL file-extension helper, which depends on a URL query remover fetched from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetFileExtensionFromUrl
import com.unity3d.ads.core.domain.GetFileExtensionFromUrl
import com.unity3d.ads.core.domain.RemoveUrlQuery

internal class ServiceProviderInitializeClosure1x50(
    private val registry: ServicesRegistry
) : () -> GetFileExtensionFromUrl {
    override fun invoke(): GetFileExtensionFromUrl {
        // If the key holds a registration of another type, the cast throws ClassCastException and
        // no helper is built.
        return CommonGetFileExtensionFromUrl(registry.resolveService(ServiceKey("", RemoveUrlQuery::class)) as RemoveUrlQuery)
    }
}
