// Stand-in for the paywall library's component styles as the tab control buttons use them: a
// style, and the stack style that holds a tab button's content.
package app.checkout2

import styles.BorderSpec

interface ComponentStyle {
    val stackRoot: BorderSpec
}

/** A stack's style: its children's styles and its border. */
data class ComponentStack(val children: List<Any?>, val border: BorderSpec)
