/*
 * One-argument callback over a shared entries list, with kind choosing the action: kinds 0 to 2
 * and 4 onward cast the argument to a PlacementScope and pass every entry, as a Placeable at
 * offset 0,0, to one of the scope's helpers, then return Unit; kind 3 instead appends the argument
 * string to entries when StringResourceCache.byName has no value for it, and returns null.
 */
package app.core

import androidx.compose.ui.layout.Placeable
import app.paywall.state.StringResourceCache
import kotlin.jvm.internal.Lambda

class ListEntryApplier(
	val kind: Int,
	val entries: ArrayList<Any?>,
) : Lambda<Any?>(1), (Any) -> Any? {
	override fun invoke(p1: Any): Any? = when (kind) {
		0 -> { p1 as Placeable.PlacementScope; entries.forEach { Placeable.PlacementScope.i(p1, it as Placeable, 0, 0) }; Unit }
		1 -> { p1 as Placeable.PlacementScope; val last = entries.lastIndex
			if (last >= 0) {
				var index = 0
				while (true) {
					Placeable.PlacementScope.i(p1, entries[index] as Placeable, 0, 0)
					if (index == last) break
					++index
				}
			}
			Unit
		}
		2 -> { p1 as Placeable.PlacementScope; entries.forEach { Placeable.PlacementScope.i(p1, it as Placeable, 0, 0) }; Unit }
		3 -> { p1 as String; if (StringResourceCache.byName().value[p1] == null) entries.add(p1); null }
		4 -> { p1 as Placeable.PlacementScope; entries.forEach { Placeable.PlacementScope.g(p1, it as Placeable, 0, 0) }; Unit }
		5 -> { p1 as Placeable.PlacementScope; entries.forEach { Placeable.PlacementScope.g(p1, it as Placeable, 0, 0) }; Unit }
		else -> { p1 as Placeable.PlacementScope; entries.forEach { Placeable.PlacementScope.k(p1, it as Placeable, 0, 0) }; Unit }
	}
}
