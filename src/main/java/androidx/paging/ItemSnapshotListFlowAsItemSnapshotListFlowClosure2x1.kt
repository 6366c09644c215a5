/*
 * A suspending PagingData consumer whose invoke always throws NullPointerException.
 */
package androidx.paging

internal class ItemSnapshotListFlowAsItemSnapshotListFlowClosure2x1 : suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(data: PagingData<Any>) {
        throw NullPointerException()
    }
}
