/*
 * Supplies a new AndroidTcfDataSource on each invoke, with no dependencies needed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidTcfDataSource
import com.unity3d.ads.core.data.datasource.TcfDataSource

internal object TcfDataSourceProvider : () -> TcfDataSource by {
    AndroidTcfDataSource()
}
