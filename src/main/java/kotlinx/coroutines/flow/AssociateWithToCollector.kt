/*
 * Uses each emitted value itself as the key and stores its selected value, so a repeated key keeps
 * only the last result.
 */
package kotlinx.coroutines.flow

internal class AssociateWithToCollector<K, V>(
    private val destination: MutableMap<K, V>,
    private val valueSelector: suspend (K) -> V,
): FlowCollector<K> {

    override suspend fun emit(value: K) {
        val next = valueSelector(value)
        destination[value] = next
    }
}
