/*
 * Zero-argument supplier: index 1 returns the constant "DEFAULT_TEST_TAG", any other index a fresh
 * random UUID per call.
 */
package app.core

import java.util.UUID
import kotlin.jvm.internal.Lambda

class TestTagSupplier(
	arity: Int,
	val index: Int,
) : Lambda<Any>(arity), () -> Any {
	override fun invoke(): Any = when (index) {
		0 -> UUID.randomUUID()
		1 -> "DEFAULT_TEST_TAG"
		else -> UUID.randomUUID()
	}

	companion object {
		val UUID_SUPPLIER = TestTagSupplier(0, 0)
		val TAG_SUPPLIER = TestTagSupplier(0, 1)
		val UUID_SUPPLIER_DEFAULT = TestTagSupplier(0, 2)
	}
}
