// Stand-in for the paywall library's style of a carousel as shown: its name and pages (with their
// names and the one shown first), looping and auto-advance, whether it shows, its size, the peek of
// the side pages and the space between pages (dp), the pages' alignment, padding and margin, its
// background, shape, border and shadow, its page control, and the overrides that change these.
package app.styles

import components.AutoAdvance

class StyleConfig(
    val componentName: String?,
    val pages: List<Any?>,
    val pageNames: List<String>,
    val initialPageIndex: Int,
    val loop: Boolean,
    val autoAdvance: AutoAdvance?,
    val visible: Boolean,
    val size: Any?,
    val sidePagePeek: Float,
    val spacing: Float,
    val pageAlignment: Any?,
    val padding: Any?,
    val margin: Any?,
    val background: Any?,
    val shape: Any?,
    val border: Any?,
    val shadow: Any?,
    val pageControl: Any?,
    val overrides: List<Any?>,
)
