// A modifier chained on only when a condition holds, under the name the code uses.
package modifiers

import androidx.compose.ui.Modifier

object ConditionalModifiers {
    @JvmStatic
    fun applyIf(modifier: Modifier, condition: Boolean, other: Modifier) = if (condition) modifier.then(other) else modifier
}
