// Stand-in for the paywall library's timeline connector style: its width, margins and colour.
package app.checkout2

import styles.ColorStyles
import styles.Spacing

data class TextPaddingValues(val width: Int, val margin: Spacing, val color: ColorStyles?)
