// The paywall library's resolved decoration under its obfuscated name.
package qe

import styles.BorderSpec
import styles.ColorStyles
import styles.ShadowStyles

/** A decoration resolved: its colour (a), shape (b), border (c) and shadow (d). */
class x_2(@JvmField val a: ColorStyles, @JvmField val b: Any?, @JvmField val c: BorderSpec?, @JvmField val d: ShadowStyles?)
