// Compose runtime helpers under the obfuscated names the compiled code calls.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node

object z_2 {
    /** updateChangedFlags */
    /** Updater.set: applies [setter] with [value] to the node being built. */
    @JvmStatic
    fun <T> z(value: T, setter: Function2<Node, T, Unit>, composer: Composer) =
        composer.apply(value) { setter(this, it) }

    /** currentCompositeKeyHash */
    @JvmStatic
    fun q(composer: Composer) = composer.compositeKeyHash

    @JvmStatic
    fun C(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
}
