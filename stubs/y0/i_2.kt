// Compose's rememberComposableLambda under the obfuscated name the compiled code calls.
package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

object i_2 {
    /** The composable body [block], remembered where it is called so that its instance is kept. */
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): c_2 =
        composer.cache(false) { c_2(key, block, true) }.also { it.update(block) }
}
