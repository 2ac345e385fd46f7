// The paywall library's conditional modifier: [block] applied to [modifier] when [condition] holds.
package app.ui

import androidx.compose.ui.Modifier

object ModifierUtils {
    @JvmStatic
    fun conditional(modifier: Modifier, condition: Boolean, block: (Any?) -> Any?): Modifier =
        if (condition) block(modifier) as Modifier else modifier
}
