// Kotlin math helpers under their obfuscated holder, which R8 shares with Compose modifiers (h, V, u).
package ri

import androidx.compose.runtime.MutableState
import androidx.compose.ui.record
import kotlin.math.roundToInt
import nf.ErrorList

object a_2 {
    /** Linear interpolation from [start] to [stop] by [fraction]. */
    @JvmStatic
    fun O(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    @JvmStatic
    fun S(value: Float): Int = value.roundToInt()

    /** Compose's alpha modifier: the content drawn at [alpha]; recorded, as nothing is drawn. */
    @JvmStatic
    fun h(modifier: androidx.compose.ui.Modifier, alpha: Float) = modifier.record("alpha", alpha)

    /** androidx.lifecycle's default view-model creation: an instance by [modelClass]'s no-argument constructor. */
    @JvmStatic
    fun x(modelClass: Class<*>): Any = try {
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }

    /** Compose's Size(width, height), packed. */
    @JvmStatic
    fun d(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packed

    /** A modifier over a boolean state whose identity no caller settles: recorded with the flag it is given. */
    @JvmStatic
    fun V(modifier: androidx.compose.ui.Modifier, flag: Boolean, state: MutableState<Any?>?) = modifier.record("state", flag, state)

    /** The paywall library's conditional modifier: [block] applied to [modifier] when [condition] holds. */
    @JvmStatic
    fun u(modifier: androidx.compose.ui.Modifier, condition: Boolean, block: Function1<Any?, Any?>) =
        if (condition) block(modifier) as androidx.compose.ui.Modifier else modifier

    /** toNonEmptyListOrNull: [list] as a list with its first element, or null when it is empty. */
    @JvmStatic
    fun U(list: List<*>): ErrorList<Any?>? = if (list.isEmpty()) null else nf.ErrorList(list[0], list.drop(1))
}
