// Stand-ins for Firestore's core pieces under their obfuscated names: a listener that can be
// muted (b_2), and a query's target (x_2).
package ta

class b_2(@JvmField val b: Listener) {
    @Volatile
    @JvmField
    var c = false

    fun interface Listener {
        fun a(value: Any?, error: qa.g0_2?)
    }
}

class x_2(val path: Any?, val collectionGroup: Any?, val filters: Any?, val orderBy: Any?, val limit: Any?, val limitType: Any?, val startAt: Any?, val endAt: Any?)
