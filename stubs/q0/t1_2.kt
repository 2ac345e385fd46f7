// kotlinx.serialization's JsonConfiguration under the obfuscated name the Json factory uses: two
// flags (b, c), the pretty-print indent (e), the class discriminator (f), a flag (d) and the class
// discriminator mode (g).
package q0

class t1_2(
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val d: Boolean,
    @JvmField val g: Any?,
)
