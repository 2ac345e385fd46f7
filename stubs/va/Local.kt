// Stand-ins for Firestore's local pieces under their obfuscated names.
package va

typealias k_2 = com.google.firebase.firestore.local.LocalStore

/** A local write's batch id ([a]) and changed documents ([b]). */
class g_2(@JvmField val a: Int, @JvmField val b: Any?)

/** A target being allocated: its id ([a]) and data ([b]). */
class o_2 {
    @JvmField
    var a = 0

    @JvmField
    var b: t0_2? = null
}

class t0_2(val target: Any?, val targetId: Int, val sequenceNumber: Long, val purpose: x_2)

enum class x_2 { LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION }
