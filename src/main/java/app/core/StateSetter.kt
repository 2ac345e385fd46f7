/*
 * One-argument callback whose index selects the effect: 0 and 3 set semantics properties w and v
 * to Unit on the receiver, 1 requires a Number, 2 and 4 do nothing, and 5 onward runs runUpdate on
 * an attached AttachedView.
 */
package app.core

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class StateSetter(
	arity: Int,
	val index: Int,
) : Lambda<Any>(arity), (Any) -> Any {

	override fun invoke(p1: Any): Any = when (index) {
		0 -> {
			(p1 as SemanticsPropertyReceiver)[SemanticsProperties.w] = Unit
			Unit
		}
		1 -> (p1 as Number).toLong().let { Unit }
		2 -> Unit
		3 -> {
			(p1 as SemanticsPropertyReceiver)[SemanticsProperties.v] = Unit
			Unit
		}
		4 -> Unit
		else -> {
			with(p1 as AttachedView) {
				if (isAttachedToWindow) {
					runUpdate()
				}
			}
			Unit
		}
	}

	/**
	 * Shared instances, one per index, so callers can reuse a single object.
	 */
	companion object {
		val SETTER_0 = StateSetter(1, 0)
		val SETTER_1 = StateSetter(1, 1)
		val SETTER_2 = StateSetter(1, 2)
		val SETTER_3 = StateSetter(1, 3)
		val SETTER_4 = StateSetter(1, 4)
		val SETTER_5 = StateSetter(1, 5)
	}
}
