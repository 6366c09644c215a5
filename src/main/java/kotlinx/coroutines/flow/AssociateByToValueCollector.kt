/*
 * Stores the transformed form of each emitted value under the key selected from the original
 * value, and a repeated key replaces the earlier entry.
 */
package kotlinx.coroutines.flow

internal class AssociateByToValueCollector<T, K, V>(
    private val destination: MutableMap<K, V>,
    private val keySelector: suspend (T) -> K,
    private val valueTransform: suspend (T) -> V
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val key = keySelector(value)
        val element = valueTransform(value)
        destination[key] = element
    }
}
