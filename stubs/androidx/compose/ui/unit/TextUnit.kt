// Stand-in for Compose's text units: a size in sp or em, or unspecified, packed in a long as
// compiled code passes it (the type in bits 32 and 33, the value's float bits in the low 32).
package androidx.compose.ui.unit

enum class TextUnitType { Unspecified, Sp, Em }

@JvmInline
value class TextUnit(val packed: Long) {
    val type: TextUnitType get() = TextUnitType.entries[(packed ushr 32 and 3).toInt()]
    val value: Float get() = Float.fromBits(packed.toInt())

    override fun toString() = if (type == TextUnitType.Unspecified) "Unspecified" else "$value.${type.name.lowercase()}"

    companion object {
        val Unspecified = TextUnit(0L)

        fun of(value: Float, type: TextUnitType) = TextUnit((type.ordinal.toLong() shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

val Int.sp: TextUnit get() = TextUnit.of(toFloat(), TextUnitType.Sp)
val Float.sp: TextUnit get() = TextUnit.of(this, TextUnitType.Sp)
