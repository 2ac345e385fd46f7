// Stand-in for the paywall library's presentation of a paywall from a hybrid (Dart) app: the
// options Dart gave, the request that launches the paywall activity and the UI configs registered
// for it by id. The request's slots are untyped, as the
// presenting code casts them.
package ae

/** Where a presentation's answer goes: [b] takes it. */
class AnswerSlot(@JvmField val b: Any?)

/** The options of presenting a paywall: font provider, close button, edge-to-edge, dark mode, required entitlement, answer, offering id and context, displayed UI configs. */
class g_2(
    @JvmField val a: Any?,
    @JvmField val b: Boolean,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: String?,
    @JvmField val f: AnswerSlot,
    @JvmField val g: String?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
)

/** A paywall request: its launcher, the id its UI configs were registered under, the activity and fragment it is for (weakly). */
class i_2(@JvmField val b: Any?, @JvmField var c: Int?, @JvmField val d: Any?, @JvmField val e: Any?)

/** The UI configs a paywall shows, live and draft. */
class DisplayedUiConfigs(val live: Any?, val draft: Any?)

fun j(live: Any?, draft: Any?) = DisplayedUiConfigs(live, draft)

/** The UI configs registered for presented paywalls, by id; [a] guards [b]. */
object k_2 {
    @JvmField
    val a = Any()

    @JvmField
    val b = HashMap<Int, DisplayedUiConfigs>()
}
