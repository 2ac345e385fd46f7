/*
 * Wraps one of four paywall or list composables behind a single (Composer, Int) function and
 * chooses the call by kind. The constructor used fixes kind: the ListState one sets 3, the
 * four-argument one sets 1, and the five-argument one takes kind directly and ignores the Byte.
 * target holds either a ListState or a y0.c_2 and is cast at invoke time according to kind.
 */
package app.media

import androidx.compose.runtime.Composer
import app.lists.ListUi
import app.paywall2.ListState
import app.paywall4.PaywallUi
import kotlin.jvm.internal.Lambda
import ui.paywall.PaywallUiUtils
import ui.paywall.PaywallViews

class ComposableWrapper : Lambda<Unit>, (Composer, Int) -> Unit {
    @JvmField
    val kind: Int

    // A ListState for kind 3, a y0.c_2 content lambda otherwise
    @JvmField
    val target: Any

    @JvmField
    val flag: Boolean

    @JvmField
    val flags: Int

    constructor(target: ListState, flag: Boolean, flags: Int) : super(2) {
        kind = 3
        this.target = target
        this.flag = flag
        this.flags = flags
    }

    constructor(flag: Boolean, target: y0.c_2, unused: Int, flags: Int) : super(2) {
        kind = 1
        this.flag = flag
        this.target = target
        this.flags = flags
    }

    constructor(flag: Boolean, target: y0.c_2, flags: Int, kind: Int, marker: Byte) : super(2) {
        this.kind = kind
        this.flag = flag
        this.target = target
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0, 1 or 2 casts target to ListState, so a five-argument construction
        // with such a kind and a y0.c_2 target throws ClassCastException here.
        when (kind) {
            0 -> PaywallUi.PaywallSurface(flag, target as y0.c_2, composer, q0.z_2.C(flags or 1))
            // Unlike the other branches, kind 1 passes q0.z_2.C(49) and hands flags over as a
            // separate final argument.
            1 -> PaywallViews.OptionalContent(flag, target as y0.c_2, composer, q0.z_2.C(49), flags)
            2 -> PaywallUiUtils.PaywallTitleSection(flag, target as y0.c_2, composer, q0.z_2.C(flags or 1))
            else -> ListUi.ListStateContent(target as ListState, flag, composer, q0.z_2.C(flags or 1))
        }
    }
}
