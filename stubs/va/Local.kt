// Stand-ins for Firestore's local pieces under their obfuscated names.
package va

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

/** Firestore's local caches as its persistence hands them out: targets (y_2), bundles (v_2), indexes (a_2), remote documents (z_2), mutation queues (f), document overlays (b_2) and the reference delegate (u_2). */
interface y_2

interface v_2

interface a_2

interface z_2

interface f

interface b_2

interface u_2

/** Firestore's globals cache. */
interface s0_2

/**
 * A holder under the same obfuscated package whose identity no caller settles: an application
 * ([b]) and the name of a folder in its cache ([c]), which ThunkDispatcher kind 17 makes.
 */
class r_2(@JvmField val b: Any?, @JvmField val c: Any?)
