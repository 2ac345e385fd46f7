// Stand-in for the paywall library's kinds of tracked paywall interactions.
package analytics

enum class ButtonType {
    BUTTON, PACKAGE, TAB, PAGE, CAROUSEL;

    companion object {
        /** Its serializer as the compiled code reads it: the descriptor (e) names a kind by its ordinal (g). */
        @JvmStatic
        fun serializer() = Serializer
    }

    object Serializer {
        fun e() = Descriptor
    }

    object Descriptor {
        fun g(index: Int): String = entries[index].name.lowercase()
    }
}

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface ItemKind
