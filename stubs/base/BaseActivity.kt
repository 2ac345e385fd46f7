// Stand-in for the paywall library's base of its activities: an Activity whose screen is
// composed, and that keeps the view showing it.
package base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

open class BaseActivity : Activity() {
    var composeView: ComposeView? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        composeView = ComposeView(this).also {
            it.setContent(content)
            setContentView(it)
        }
    }
}
