/*
 * Stores each emitted value in the destination map under its selected key, so a later duplicate
 * key overwrites the earlier entry.
 */
package kotlinx.coroutines.flow

internal class AssociateByToCollector<T, K>(
    private val destination: MutableMap<K, T>,
    private val keySelector: suspend (T) -> K
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        val key = keySelector(value)
        destination[key] = value
    }
}
