// A scrim modifier under the name the code uses; nothing is drawn, so it is only recorded.
package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

object WidgetDefaults {
    @JvmField
    val scrim: Modifier = Modifier.record("scrim")
}
