// Stand-in for Firestore's document model: a document key (its path) and field values kept as
// plain values (null, Boolean, Long, Double, Date, String, List, Map), compared in Firestore's type order.
package com.google.firebase.firestore.model

class DocumentKey(val path: String) : Comparable<DocumentKey> {
    val segments: List<String> get() = path.split('/')

    /** The path of the collection holding the document. */
    val collectionPath: String get() = path.substringBeforeLast('/')

    override fun compareTo(other: DocumentKey) = path.compareTo(other.path)

    override fun equals(other: Any?) = other is DocumentKey && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = path
}

object Values {
    private fun rank(value: Any?) = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is java.util.Date -> 3
        is String -> 4
        is List<*> -> 8
        is Map<*, *> -> 9
        else -> 5
    }

    fun compare(left: Any?, right: Any?): Int {
        val byType = rank(left).compareTo(rank(right))
        if (byType != 0) return byType
        return when (left) {
            is Boolean -> left.compareTo(right as Boolean)
            is Number -> if (left is Long && right is Long) left.compareTo(right) else left.toDouble().compareTo((right as Number).toDouble())
            is String -> left.compareTo(right as String)
            is java.util.Date -> left.compareTo(right as java.util.Date)
            is List<*> -> {
                val other = right as List<*>
                left.zip(other).map { (a, b) -> compare(a, b) }.firstOrNull { it != 0 } ?: left.size.compareTo(other.size)
            }
            is Map<*, *> -> compare(left.entries.sortedBy { it.key as String }.flatMap { listOf(it.key, it.value) },
                (right as Map<*, *>).entries.sortedBy { it.key as String }.flatMap { listOf(it.key, it.value) })
            else -> left.toString().compareTo(right.toString())
        }
    }

    fun equal(left: Any?, right: Any?) = rank(left) == rank(right) && compare(left, right) == 0

    /** The value at [path] in [data], or [missing] when a segment is absent. */
    fun get(data: Map<String, Any?>, path: List<String>, missing: Any? = null): Any? {
        var value: Any? = data
        for (segment in path) {
            val map = value as? Map<*, *> ?: return missing
            if (!map.containsKey(segment)) return missing
            value = map[segment]
        }
        return value
    }

    /** A copy of [data] with [path] set to [value], or removed when [remove]. */
    fun with(data: Map<String, Any?>, path: List<String>, value: Any?, remove: Boolean = false): Map<String, Any?> {
        val copy = LinkedHashMap(data)
        val head = path.first()
        if (path.size == 1) {
            if (remove) copy.remove(head) else copy[head] = value
        } else {
            @Suppress("UNCHECKED_CAST")
            val child = copy[head] as? Map<String, Any?>
            if (child == null && remove) return copy
            copy[head] = with(child ?: emptyMap(), path.drop(1), value, remove)
        }
        return copy
    }
}
