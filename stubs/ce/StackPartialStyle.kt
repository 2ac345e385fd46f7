// A stack partial's style as the paywall library's style builder makes it
// (kind 26 of app.paywall2.DispatchingFunction): colour, border, shadow, nested stack and the partial.
package ce

import styles.BorderSpec
import styles.ShadowStyles

class StackPartialStyle(@JvmField val a: me.h_2?, @JvmField val b: BorderSpec?, @JvmField val c: ShadowStyles?, @JvmField val d: qe.a_2?, @JvmField val e: nd.StackPartial)
