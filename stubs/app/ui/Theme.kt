// Stand-in for the paywall library's theme check: dark when the composing context is in night mode.
package app.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

fun isDarkTheme(composer: Composer?): Boolean =
    composer != null && (composer.j(LocalContext) as android.content.Context).resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
