// Stand-in for Compose's Modifier: a chain that keeps its elements in order. Nothing is drawn.
package androidx.compose.ui

interface Modifier {
    /** The elements of this chain, outermost first. */
    val elements: List<Element>

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else Chain(elements + other.elements)

    /** then, as compiled code calls it. */
    fun l(other: Modifier): Modifier = then(other)

    interface Element : Modifier {
        override val elements: List<Element> get() = listOf(this)
    }

    /** The part of a modifier that lives on a laid-out node, told when it is attached. */
    abstract class Node {
        open fun onAttach() = Unit
        open fun onDetach() = Unit
        open fun shouldAutoInvalidate() = true

        /** The kinds of node this is and its descendants are (bit 8: semantics), and its links in the chain. */
        var kindSet = 0
        var aggregateKindSet = 0
        var next: Node? = null
        var child: Node? = null
        var parent: Node? = null

        /** The node itself, as a delegatable node gives its node. */
        val node: Node get() = this

        /** kindSet, aggregateKindSet, parent, child and isAttached, as compiled code reads them. */
        val c: Int get() = kindSet
        val d: Int get() = aggregateKindSet
        val e: Node? get() = parent
        val f_3: Node? get() = child
        val n: Boolean get() = isAttached

        /** onAttach and shouldAutoInvalidate, as compiled nodes override them. */
        open fun z0() = onAttach()
        open fun w0() = shouldAutoInvalidate()

        private var scope: bj.d0_2? = null

        /** The node's coroutine scope, on the main looper, cancelled when the node is detached. */
        fun v0(): bj.d0_2 = scope ?: bj.g0_2.b(androidx.compose.runtime.MainDispatcher + kotlinx.coroutines.SupervisorJob()).also { scope = it }

        /** Whether the node is attached to a layout. */
        var isAttached = false
            private set

        fun attach() {
            isAttached = true
            z0()
        }

        fun detach() {
            onDetach()
            scope?.let { bj.g0_2.f(it, null) }
            scope = null
            isAttached = false
        }
    }

    companion object : Modifier {
        override val elements: List<Element> get() = emptyList()
        override fun then(other: Modifier) = other
        override fun toString() = "Modifier"
    }

    private class Chain(override val elements: List<Element>) : Modifier
}

/** An element that only records what was asked for, such as a size, padding or background. */
data class Recorded(val name: String, val arguments: List<Any?>) : Modifier.Element

fun Modifier.record(name: String, vararg arguments: Any?): Modifier =
    then(Recorded(name, arguments.toList()))
