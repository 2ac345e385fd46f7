/*
 * A Function1 whose result is picked by kind: 0 and 1 only cast the argument to StateScope and
 * return Unit, and any other kind returns what a StateNode resolves for 7. The companion keeps
 * shared instances for kinds 0, 1 and 2.
 */
package app.state

import kotlin.jvm.internal.Lambda

class SimpleLambda(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as StateScope
            Unit
        }

        1 -> {
            p1 as StateScope
            Unit
        }

        2 -> {
            val codeSetStack = p1 as StateNode
            codeSetStack.resolve(7)
        }

        else -> {
            val codeSetStack = p1 as StateNode
            codeSetStack.resolve(7)
        }
    }

    companion object {
        @JvmField
        val FIRST_NO_OP = SimpleLambda(1, 0)

        @JvmField
        val SECOND_NO_OP = SimpleLambda(1, 1)

        @JvmField
        val RESOLVE_DEFAULT = SimpleLambda(1, 2)
    }
}
