// Stand-in for a lambda class R8 merged under one obfuscated name: the purchases SDK core's hands
// the captured error to the callback through the customer-info helper's dispatch; Compose's kind 22
// (animated content) is a target's content effect, whose disposal drops the target from the
// visible ones (a1.x_2) and its size from the transition scope (s.j); the paywall library's kind 21
// is a themed switch's change, which no caller settles (it changes nothing).
package a0

class r_2(private val helper: Any?, private val callback: Any?, private val error: Any?) : Function1<Any?, Any?> {
    private var kind = -1

    constructor(items: Any?, key: Any?, owner: Any?, kind: Int) : this(items, key, owner) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = if (kind == 21) Unit else if (kind == 22) object : androidx.compose.runtime.DisposableEffectResult {
        override fun dispose() {
            (helper as a1.x_2).remove(callback)
            (error as s.j).c.sizes.remove(callback)
        }
    } else (helper as xb.a0_2).b { (callback as (Any?) -> Any?)(error) }
}
