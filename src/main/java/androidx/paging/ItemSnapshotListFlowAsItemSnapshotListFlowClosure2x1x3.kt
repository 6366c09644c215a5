/*
 * Collects PageStore values; emit takes a snapshot of each, discards it, then throws
 * NullPointerException.
 */
package androidx.paging

import kotlinx.coroutines.flow.FlowCollector

internal class ItemSnapshotListFlowAsItemSnapshotListFlowClosure2x1x3<T : Any> : FlowCollector<PageStore<T>> {

    override suspend fun emit(value: PageStore<T>) {
        value.snapshot()
        throw NullPointerException()
    }
}
