// Kotlin's Pair under the name the merged runnables build map entries with.
package tuples

typealias OffsetPair<A, B> = kotlin.Pair<A, B>
