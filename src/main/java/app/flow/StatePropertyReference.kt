/*
 * A property reference whose get returns the receiver State's value, or for kind 2 the receiver's
 * simple class name. invoke calls get, and computeReflected returns this.
 */
package app.flow

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KCallable

class StatePropertyReference(
  flags: Int,
  val kind: Int,
  owner: Class<*>,
  receiver: Any?,
  name: String,
  signature: String
) : PropertyReference0(receiver, owner, name, signature, flags) {
	override fun get(): Any? {
		return when (kind) {
			0 -> (receiver as State<Any?>).value
			2 -> receiver.javaClass.simpleName
			else -> (receiver as State<Any?>).value
		}
	}

	public override fun computeReflected(): KCallable<*> {
		return this
	}

	override fun invoke(): Any? {
		return this.get()
	}
}
