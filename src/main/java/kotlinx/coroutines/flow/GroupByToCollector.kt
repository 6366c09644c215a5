/*
 * Appends each emitted value to the list for its selected key, so each list keeps emission order.
 */
package kotlinx.coroutines.flow

internal class GroupByToCollector<T, K>(
    private val keySelector: suspend (T) -> K,
    private val destination: MutableMap<K, MutableList<T>>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val key = keySelector(value)

        // A key seen for the first time gets a new empty list.
        val list = destination.getOrPut(key) {
            mutableListOf()
        }

        list += value
    }
}
