// Stand-ins for Firestore's core pieces under their obfuscated names: a listener that can be
// muted (b_2), and a query's target (x_2).
package ta

import com.google.firebase.firestore.FirebaseFirestoreException

class b_2(@JvmField val b: Listener) {
    @Volatile
    @JvmField
    var c = false

    fun interface Listener {
        fun a(value: Any?, error: FirebaseFirestoreException?)
    }
}

class x_2(val path: Any?, val collectionGroup: Any?, val filters: Any?, val orderBy: Any?, val limit: Any?, val limitType: Any?, val startAt: Any?, val endAt: Any?)

/** A field filter: its operator ([a]), field ([c]) and value. */
class l_2(@JvmField val a: k_2, @JvmField val c: com.google.firebase.firestore.FieldPath, val value: Any?)

enum class k_2 { LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

/** An order: its direction ([a], ascending or descending) and field ([b]). */
class v_2(@JvmField val a: Direction, @JvmField val b: com.google.firebase.firestore.FieldPath) {
    enum class Direction { ASCENDING, DESCENDING }
}
