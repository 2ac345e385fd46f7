// Compose's AbstractComposeView under the obfuscated name the compiled code uses: a view whose
// content is composed by [c] (Content).
package c2

import android.content.Context
import android.widget.FrameLayout

abstract class a_2(context: Context) : FrameLayout(context) {
    abstract fun c(changed: Int, composer: androidx.compose.runtime.Composer)
}
