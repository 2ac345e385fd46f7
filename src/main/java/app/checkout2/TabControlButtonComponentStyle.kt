/*
 * Holds one tab button's index, id, stack and tab context, and exposes the stack's border as its
 * stack root.
 */
package app.checkout2

import styles.BorderSpec

data class TabControlButtonComponentStyle(
    val tabIndex: Int,
    val tabId: String,
    val stack: ComponentStack,
    val tabsComponentName: String?,
    val tabButtonName: String?,
    val tabIdsOrdered: List<String>,
    val tabContextNamesById: Map<String, *>,
    val tabsDefaultTabIndex: Int
) : ComponentStyle {
    override val stackRoot: BorderSpec = stack.border
}
