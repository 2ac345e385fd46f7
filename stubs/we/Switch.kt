// The paywall library's text and switch pieces under the obfuscated names its compiled code uses:
// a text (e0_2.j), the colour scheme's roles that a switch's colours are read from (h1_2: no caller
// settles which role each names, so each reads the scheme's primary, and the disabled ones are
// faded by their caller) and a switch's sixteen colours (e1_2).
package we

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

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
    @JvmField val a: me.m_2, @JvmField val b: me.m_2, @JvmField val c: me.m_2, @JvmField val d: Long,
    @JvmField val e: me.m_2, @JvmField val f: me.m_2, @JvmField val g: me.m_2, @JvmField val h: Long,
    @JvmField val i: me.m_2, @JvmField val j: me.m_2, @JvmField val k: me.m_2, @JvmField val l: Long,
    @JvmField val m: me.m_2, @JvmField val n: me.m_2, @JvmField val o: me.m_2, @JvmField val p: Long,
)
