// A scoped service, and an offset kept for a layout (see app/binding/Plain.kt: their family no
// caller settles).
package app.scrolling

fun interface ScopedService {
    fun current(): Any?
}

class OffsetHolder(val referent: app.interaction.LayoutReferent, var offset: Float)
