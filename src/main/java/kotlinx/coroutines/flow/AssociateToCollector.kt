/*
 * Stores the key-value pair that transform returns for each emitted value, and a repeated key
 * overwrites the earlier pair.
 */
package kotlinx.coroutines.flow

internal class AssociateToCollector<T, K, V>(
    private val destination: MutableMap<K, V>,
    private val transform: suspend (T) -> Pair<K, V>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (k, v) = transform(value)
        destination[k] = v
    }
}
