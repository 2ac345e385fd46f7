// The paywall library's v2 component decoration under the obfuscated name the compiled code uses.
package nd

import styles.BorderSpec
import styles.ShadowStyles

/** A decoration as a paywall gives it: its colour (a), its shape (b), its border (c) and shadow (d). */
class j2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: BorderSpec?, @JvmField val d: ShadowStyles?)
