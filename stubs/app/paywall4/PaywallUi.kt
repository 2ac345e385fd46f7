// Stand-in for the paywall library's legacy-template composables under this holder: a surface
// and a media item compose what they are given; the sheet's content is not in the first commit.
package app.paywall4

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.showImage
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel

object PaywallUi {
    @JvmStatic
    fun SheetContent(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PaywallSurface(visible: Boolean, content: y0.c_2, composer: Composer, changed: Int) {
        content(composer, 0)
    }

    @JvmStatic
    fun MediaContent(uri: Uri, fillWidth: Boolean, composer: Composer, changed: Int) = showImage(uri.toString(), Modifier)
}
