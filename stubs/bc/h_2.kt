// A lambda class R8 merged under one obfuscated name: the purchases SDK core's receives the purchase
// records grouped by key (app/task/TaskRunner kind 13; no caller settles its kind), and Compose's
// kind 3 draws a text field with its cursor: the content is drawn, and the cursor would be, but
// nothing is drawn here.
package bc

class h_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 3) (p1 as b2.k0_2).b()
        return Unit
    }
}
