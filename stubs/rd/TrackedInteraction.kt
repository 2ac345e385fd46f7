// The paywall library's tracked interaction as kept and as sent (its kind is analytics.ButtonType).
package rd

/** A tracked interaction as the paywall keeps it: its kind (a) and its other values (b to s). */
class TrackedInteraction(
    @JvmField val a: analytics.ButtonType, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?,
)

/** A tracked interaction as it is sent: its kind's serial name and the same values. */
class SentInteraction(
    @JvmField val a: String?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?,
    @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?, @JvmField val n: Any?, @JvmField val o: Any?,
    @JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val s: Any?,
)
