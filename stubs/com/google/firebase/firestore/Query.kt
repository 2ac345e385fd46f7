// Stand-in for Firestore's queries: the documents of a collection (or of every collection with an
// id), filtered, ordered (then by document key) and limited, run on the client's documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.Values

/**
 * Each builder call returns a copy with one more filter, order or limit, and run keeps documents
 * of the collection (or, for a group, whose parent id matches), drops those lacking an ordered
 * field, sorts by the orders then key, and applies the limit.
 */
class Query(
    val firestore: FirebaseFirestore,
    private val path: String,
    private val collectionGroup: Boolean,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<FieldPath, Boolean>> = emptyList(),
    private val limit: Long? = null,
    private val limitToLast: Boolean = false,
) {
    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<FieldPath, Boolean>> = this.orders,
        limit: Long? = this.limit,
        limitToLast: Boolean = this.limitToLast,
    ) = Query(firestore, path, collectionGroup, filters, orders, limit, limitToLast)

    /** Keeps documents whose [field] satisfies [op] ("==", "!=", "<", "<=", ">", ">=", "array-contains", "array-contains-any", "in", "not-in") against [value]. */
    fun where(field: FieldPath, op: String, value: Any?): Query {
        val missing = Any()
        val test: (Any?) -> Boolean = when (op) {
            "==" -> { it -> Values.equal(it, value) }
            "!=" -> { it -> it != null && !Values.equal(it, value) }
            "<" -> { it -> comparable(it, value) && Values.compare(it, value) < 0 }
            "<=" -> { it -> comparable(it, value) && Values.compare(it, value) <= 0 }
            ">" -> { it -> comparable(it, value) && Values.compare(it, value) > 0 }
            ">=" -> { it -> comparable(it, value) && Values.compare(it, value) >= 0 }
            "array-contains" -> { it -> it is List<*> && it.any { element -> Values.equal(element, value) } }
            "array-contains-any" -> { it -> it is List<*> && it.any { element -> (value as List<*>).any { Values.equal(element, it) } } }
            "in" -> { it -> (value as List<*>).any { candidate -> Values.equal(it, candidate) } }
            "not-in" -> { it -> it != null && (value as List<*>).none { candidate -> Values.equal(it, candidate) } }
            else -> throw IllegalArgumentException("Invalid query. Unknown operator '$op'")
        }
        return copy(filters = filters + { data -> Values.get(data, field.segments, missing).let { it !== missing && test(it) } })
    }

    fun orderBy(field: FieldPath, descending: Boolean) = copy(orders = orders + (field to descending))

    /**
     * Unlike Firestore, which rejects a limit that is not positive, this stub checks nothing: a
     * count of 0 gives no documents, and a negative count throws only when run.
     */
    fun limit(count: Long) = copy(limit = count, limitToLast = false)

    /**
     * Unlike Firestore, this stub runs a limitToLast query without any orderBy.
     */
    fun limitToLast(count: Long) = copy(limit = count, limitToLast = true)

    private fun comparable(left: Any?, right: Any?) = (left is Number && right is Number) || (left != null && right != null && left.javaClass == right.javaClass)

    /** The matching documents of [documents], in order. */
    fun run(documents: Map<DocumentKey, Map<String, Any?>>): List<Pair<DocumentKey, Map<String, Any?>>> {
        val missing = Any()
        val order = Comparator<Pair<DocumentKey, Map<String, Any?>>> { left, right ->
            for ((field, descending) in orders) {
                val result = Values.compare(Values.get(left.second, field.segments), Values.get(right.second, field.segments))
                if (result != 0) return@Comparator if (descending) -result else result
            }
            val byKey = left.first.compareTo(right.first)
            if (orders.lastOrNull()?.second == true) -byKey else byKey
        }
        val matching = documents.entries.map { it.key to it.value }
            .filter { (key, _) -> if (collectionGroup) key.segments.let { it[it.size - 2] } == path else key.collectionPath == path }
            .filter { (_, data) -> orders.all { Values.get(data, it.first.segments, missing) !== missing } && filters.all { it(data) } }
            .sortedWith(order)
        val count = limit?.toInt() ?: return matching
        return if (limitToLast) matching.takeLast(count) else matching.take(count)
    }

    /** get(source). */
    fun get(source: Source): Task<QuerySnapshot> = firestore.client().run(this, source)
}

class QuerySnapshot(val documents: List<DocumentSnapshot>, val metadata: SnapshotMetadata)
