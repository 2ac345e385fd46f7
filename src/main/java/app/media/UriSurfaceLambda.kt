/*
 * Draws the stored uri either as an image sized against the screen height or through
 * PaywallUi.MediaContent. The constructor picks kind: (uri, fillWidth, unused) sets 1 and
 * (fillWidth, uri) sets 0, so swapping the argument order changes the branch taken. Only kind 0
 * inspects changed and reads the composition's Configuration.
 */
package app.media

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composer
import app.lambda.IntLambda
import app.paywall4.PaywallUi
import app.ui.ModifierUtils
import paywall.ui.internal.AndroidCompositionLocals
import kotlin.jvm.internal.Lambda
import ui.paywall.PaywallViews

class UriSurfaceLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val uri: Uri

    @JvmField
    val fillWidth: Boolean

    constructor(uri: Uri, fillWidth: Boolean, unused: Int) : super(2) {
        kind = 1
        this.uri = uri
        this.fillWidth = fillWidth
    }

    constructor(fillWidth: Boolean, uri: Uri) : super(2) {
        kind = 0
        this.uri = uri
        this.fillWidth = fillWidth
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed masked with 3 equals 2 and composer.B() returns true, only
                // composer.S() runs and no image is drawn.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val screenHeightDp = (composer.j(AndroidCompositionLocals.a) as Configuration).screenHeightDp
                    val s = uri.toString()
                    // fillWidth is passed negated here and unchanged in the image call, so
                    // ASPECT_RATIO and the height lambda reach the two conditional calls with
                    // opposite flags.
                    val modifier = ModifierUtils.conditional(c1.o_2.a, !fillWidth, SemanticsLambda.ASPECT_RATIO)
                    composer.Y(-910575415)
                    val heightChanged = composer.d(screenHeightDp)
                    var cached = composer.M()
                    // A new IntLambda for the current height is built and handed to composer.j0
                    // only when composer.d(screenHeightDp) returns true or composer.M() returns
                    // q0.l_2.a. Otherwise the value from M() is cast and reused.
                    if (heightChanged || cached == q0.l_2.a) {
                        cached = IntLambda(screenHeightDp, 4)
                        composer.j0(cached)
                    }
                    val heightModifier = cached as (Any?) -> Any?
                    composer.q(false)
                    PaywallViews.UrlImage(s, ModifierUtils.conditional(modifier, fillWidth, heightModifier), null, z1.j.b, null, 0f, null, composer, 3072, 244)
                }
            }
            else -> {
                // Unlike kind 0, this branch ignores changed and always passes q0.z_2.C(1).
                val changedFlags = q0.z_2.C(1)
                PaywallUi.MediaContent(uri, fillWidth, composer, changedFlags)
            }
        }
    }
}
