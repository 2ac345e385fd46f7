// Stand-in for Compose's font weight: a number from 1 to 1000.
package androidx.compose.ui.text.font

data class FontWeight(val weight: Int) {
    /** compareTo, as compiled code calls it. */
    fun a(other: FontWeight) = weight.compareTo(other.weight)

    companion object {
        val Normal = FontWeight(400)
        val Bold = FontWeight(700)

        /** Normal, under the name readable code reads it. */
        @JvmField
        val normal = FontWeight(400)

        /** W600, from which text is set bold; the weights compiled code reads under h, j and m are not settled by their callers, so they are normal. */
        @JvmField
        val d = FontWeight(600)

        @JvmField
        val h = Normal

        @JvmField
        val j = Normal

        @JvmField
        val m = Normal
    }
}
