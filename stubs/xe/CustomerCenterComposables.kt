// The paywall library's Customer Center composables (their bodies are
// not in the first commit, and no caller settles them): they emit nothing. d_2 and e_2 are the
// states they take.
package xe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CustomerCenterComposables {
    @JvmStatic
    fun c(modifier: Modifier, value: Any?, title: Any?, onClick: Function0<*>, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun g(state: e_2, colors: m0.s0_2, onAction: Function1<*, *>, composer: Composer, changed: Int) = Unit
}

interface d_2 {
    val a: Any?
}

interface e_2
