// The paywall library's text and switch pieces under the obfuscated names its compiled code uses:
// a text (e0_2.j), the colour scheme's roles that a switch's colours are read from (h1_2: no caller
// settles which role each names, so each reads the scheme's primary, and the disabled ones are
// faded by their caller) and a switch's sixteen colours (e1_2).
package we

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import me.Fill

object e0_2 {
    /** Text(text, modifier, color, style, fontSize, fontWeight, ..., textAlign, ...): a text node. */
    @JvmStatic
    fun j(
        text: String, modifier: Modifier?, color: Long, style: Any?, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
        textAlign: Any?, softWrap: Boolean, fill: Boolean, inline: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit(Node("Text", modifier ?: androidx.compose.ui.Modifier).apply { this.text = text })
    }
}

@Suppress("EnumEntryName")
enum class h1_2 { a, b, c, d, e, f_3, g, j, l, m, s, t, v, w }

class e1_2(
    @JvmField val a: Fill, @JvmField val b: Fill, @JvmField val c: Fill, @JvmField val d: Long,
    @JvmField val e: Fill, @JvmField val f: Fill, @JvmField val g: Fill, @JvmField val h: Long,
    @JvmField val i: Fill, @JvmField val j: Fill, @JvmField val k: Fill, @JvmField val l: Long,
    @JvmField val m: Fill, @JvmField val n: Fill, @JvmField val o: Fill, @JvmField val p: Long,
)
