// Stand-in for Compose's interaction sources: a source passes on the interactions emitted to it,
// such as presses. Nothing here presses by pointer, so only code emits them.
package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

sealed class PressInteraction : Interaction {
    class Press : PressInteraction()
    class Release(val press: Press) : PressInteraction()
    class Cancel(val press: Press) : PressInteraction()
}

class MutableInteractionSource {
    val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)

    /** The interactions, as compiled code reads them. */
    val a get() = interactions

    suspend fun emit(interaction: Interaction) = interactions.emit(interaction)

    fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}
