// A node under its obfuscated name whose interaction source ([o]) a merged block collects; no
// caller settles more of it.
package we

import androidx.compose.foundation.interaction.MutableInteractionSource

interface j1_2 {
    val o: MutableInteractionSource
}
