/*
 * Shows a preview for the stored uri, using PackageViews.UriPreview for kind 0 and
 * Utils.UriPreview for any other kind.
 */
package app.media

import android.net.Uri
import androidx.compose.runtime.Composer
import app.components.PackageViews
import app.util.Utils
import kotlin.jvm.internal.Lambda

class UriImageLambda(
    @JvmField val uri: Uri,
    unused: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both branches pass q0.z_2.C(1) whatever changed holds, and the constructor's unused
            // value is not stored.
            0 -> PackageViews.UriPreview(uri, composer, q0.z_2.C(1))
            else -> Utils.UriPreview(uri, composer, q0.z_2.C(1))
        }
    }
}
