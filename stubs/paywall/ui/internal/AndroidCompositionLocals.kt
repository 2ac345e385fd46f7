// Compose's Android composition locals that the compiled code reads: the
// configuration, the context and the host view.
package paywall.ui.internal

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AndroidCompositionLocals {
    @JvmField
    val a = LocalConfiguration

    @JvmField
    val b = LocalContext

    @JvmField
    val f = LocalView
}
