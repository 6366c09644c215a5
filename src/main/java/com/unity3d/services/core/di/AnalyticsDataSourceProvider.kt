/*
 * Supplies an AndroidAnalyticsDataSource. Being an object, it needs no registry and resolves no
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

internal object AnalyticsDataSourceProvider : () -> AnalyticsDataSource by {
    AndroidAnalyticsDataSource()
}
