// Compose foundation's nodes under the obfuscated names the compiled code uses, where no caller
// settles more than the members read: a clickable node's onClick ([d_2.v]), and a focus
// requester's node ([z_2.a]).
package u

import androidx.compose.foundation.interaction.MutableInteractionSource

interface d_2 {
    val v: () -> Any?
}

interface z_2 {
    val a: androidx.compose.ui.Modifier.Node
}

/** An indication's node: [o] is the interaction source whose interactions ([MutableInteractionSource.a]) it counts. */
interface t_2 {
    val o: MutableInteractionSource
}

/** A node running a frame loop: [y] is called around each pass, [t] is stepped each frame ([c1_2.d]). */
interface q0_2 {
    val y: Step?
    val t: Any?

    fun interface Step {
        fun a()
    }
}

interface c1_2 {
    fun d()
}

/** The frame callback a frame loop waits with; it does nothing with the frame time. */
object j {
    @JvmField
    val e: (Long) -> Any? = { Unit }
}
