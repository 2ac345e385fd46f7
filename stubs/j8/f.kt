// Compose's resource readers and padding modifier (M) under the obfuscated names the compiled code calls; R8 put the
// paywall library's carousel auto-advance effect (e) here too.
package j8

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.record
import components.AutoAdvance

object f {
    /** stringResource: the string [id] from the composing context's resources. */
    @JvmStatic
    fun N(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

    /** Modifier.padding(all, ...): [defaults] marks the arguments left out; recorded. */
    @JvmStatic
    fun M(modifier: androidx.compose.ui.Modifier, all: Float, second: Any?, third: Any?, defaults: Int) =
        modifier.record("padding", androidx.compose.ui.unit.Dp(all))

    /**
     * The carousel's auto-advance: while composed, the first commit's PagerScrollCoroutine turns
     * the pages after each page's time, wrapping when [loop] is set.
     */
    @JvmStatic
    fun e(config: AutoAdvance, pagerState: androidx.compose.foundation.pager.PagerState, loop: Boolean, pageCount: Int,
          scrollingFlag: app.carousel.PagerScrollFlag, composer: Composer, changed: Int) {
        androidx.compose.runtime.LaunchedEffect(config, pagerState) {
            app.carousel.PagerScrollCoroutine(config, pagerState, loop, pageCount, scrollingFlag).invoke(this)
        }
    }
}
