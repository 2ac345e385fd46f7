// Kotlin's IntRange under its obfuscated name, handing on to the real progression.
package vi

class g_2(first: Int, last: Int, step: Int) {
    private val progression: IntProgression = if (step == 1) first..last else IntProgression.fromClosedRange(first, last, step)

    /** The first and last values (first, last). */
    @JvmField val a = progression.first
    @JvmField val b = progression.last

    override fun toString(): String = progression.toString()
}
