/*
 * Appends the transformed form of each emitted value to the list for its selected key, creating
 * the list on that key's first appearance.
 */
package kotlinx.coroutines.flow

internal class GroupByToValueCollector<T, K, V>(
    private val keySelector: suspend (T) -> K,
    private val destination: MutableMap<K, MutableList<V>>,
    private val valueTransform: suspend (T) -> V
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val key = keySelector(value)

        val list = destination.getOrPut(key) {
            mutableListOf()
        }

        // The transform runs after getOrPut has inserted the list, so a transform that throws can
        // leave an empty list behind.
        list += valueTransform(value)
    }
}
