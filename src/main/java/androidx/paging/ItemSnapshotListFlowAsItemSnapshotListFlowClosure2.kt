/*
 * A suspending producer block whose invoke ignores the given scope and always throws
 * NullPointerException.
 */
package androidx.paging

import kotlinx.coroutines.channels.ProducerScope

internal class ItemSnapshotListFlowAsItemSnapshotListFlowClosure2 :
    suspend (ProducerScope<ItemSnapshotList<Any>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ItemSnapshotList<Any>>) {
        throw NullPointerException()
    }
}
