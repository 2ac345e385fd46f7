// Stand-in for a lambda under its merged name: kind 4 (the purchases SDK core's) hands a remote
// config error to its manager for the request; kind 3 (the paywall library's stack) offsets an
// item of a z-layer down by the top window inset, in pixels.
package h1

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

class j private constructor(private val first: Any?, private val second: Int, private val kind: Int, unit: Unit) : (Any?) -> Any? {
    constructor(manager: rc.f0_2, requestId: Int, kind: Int) : this(manager, requestId, kind, Unit)

    constructor(state: app.paywall.state.PaywallState, topInset: Int, kind: Int) : this(state, topInset, kind, Unit)

    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> (p1 as Modifier).record("offset", 0, second)
        else -> (first as rc.f0_2).d(second, p1 as purchases.PurchasesError)
    }
}
