// Compose's SubcomposeLayout internals under the obfuscated names the compiled code uses, as far as
// a thunk reads them: a slot's state (its active state [c0_2.f], its composition [c0_2.c], which
// [k] deactivates, and whether it must recompose [c0_2.d]), and the layout state's subcompositions
// ([g1_2.a]: the root [State.a], the current index [State.n], the slots by node [State.f], a
// scatter map's values [c] and control words [a]).
package z1

interface c0_2 {
    val f: androidx.compose.runtime.State<Any?>
    val c: Composition?
    var d: Boolean

    interface Composition {
        fun k()
    }
}

interface g1_2 {
    fun a(): State

    interface State {
        val a: b2.i0_2
        val n: Int
        val f: Slots
    }

    interface Slots {
        val c: Array<Any?>
        val a: LongArray
    }
}
