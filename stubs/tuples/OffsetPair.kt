// Kotlin's Pair under the name the merged callbacks build it by.
package tuples

typealias OffsetPair = Pair<Any?, Any?>
