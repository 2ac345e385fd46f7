// Kotlin's sequences under the names a merged callback maps them with.
package sequences

typealias ItemSequence = Sequence<Any?>

object SequenceOps {
    @JvmStatic
    fun mapEach(sequence: ItemSequence, mapper: (Any?) -> Any?): Sequence<Any?> = sequence.map(mapper)
}
