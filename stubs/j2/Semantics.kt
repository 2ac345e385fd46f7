// Compose's semantics under the obfuscated names the compiled code uses. The properties whose
// identity no caller settles are kept under the names they are set by.
package j2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

object m_2 {
    /** semantics(mergeDescendants, properties) */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?) =
        modifier.semantics(mergeDescendants) { properties(this) }
}

/** Setters of semantics properties. */
object w_2 {
    /** The delegated properties of the setters, by index; nothing reads their entries. */
    @JvmField
    val a = arrayOfNulls<Any?>(32)

    /** text = [text] */
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, text: AnnotatedString) = receiver.set("text", text)

    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver) = receiver.set("f", Unit)
}

/** Semantics property keys. */
object u_2 {
    @JvmField
    val s = SemanticsPropertyKey<Float>("s")

    @JvmField
    val u = SemanticsPropertyKey<Any?>("u")
}

/** Semantics action keys. */
object j {
    @JvmField
    val e = SemanticsPropertyKey<Any?>("e")
}

/** A semantics block that sets the content description to [value]; kind 6 is the one made. */
class n_2(@JvmField val value: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) = (receiver as SemanticsPropertyReceiver).set("contentDescription", value)
}
