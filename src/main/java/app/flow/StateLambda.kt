/*
 * A zero-argument function over one MutableState, whose index picks a read, a cast or a write.
 * Index 2 maps true to 1f and false to 0f, and 3 stores false. 7 to 10 invert the Boolean, and 11
 * or any other index stores true. Writes return Unit.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class StateLambda(
  val state: MutableState<Any?>,
  val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? {
		when (index) {
			0 -> return a0.h_2(state.value as (Any?) -> Unit)
			1 -> return (state.value as Function0<*>).invoke() as b0.y_2
			2 -> return if (state.value as Boolean) 1.0f else 0.0f
			3 -> state.value = false
			4 -> {
				val current: State<Any?>? = state
				return current?.value as List<*>?
			}
			5 -> return state.value as Boolean
			6 -> return state.value as l0.f?
			7 -> state.value = !(state.value as Boolean)
			8 -> state.value = !(state.value as Boolean)
			9 -> state.value = !(state.value as Boolean)
			10 -> state.value = !(state.value as Boolean)
			11 -> state.value = true
			else -> state.value = true
		}
		return Unit
	}
}
