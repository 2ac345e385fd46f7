// Compose's modifier materializing under the obfuscated name the compiled code calls.
package c1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    /** materializeModifier: each composed element is replaced by the modifier its factory composes. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier =
        modifier.elements.fold(Modifier as Modifier) { result, element ->
            result.then(if (element is l_2) c(element.b.c(Modifier, composer, 0) as Modifier, composer) else element)
        }

    @JvmStatic
    fun b(modifier: Modifier, composer: Composer) = c(modifier, composer)
}

/** A composed modifier element, whose factory [b] composes the modifier it stands for. */
class l_2(@JvmField val b: pi.f) : Modifier.Element
