/*
 * Implements b0.y_2 over slotTable, intervals and slotCache. e renders the entry at an index
 * through h8.a_2.c and registers a DispatchLambda with scope 0 that calls e again with the same
 * index and content. c tries slotCache before slotTable, and equality and hash follow slotTable
 * alone.
 */
package app.flow

import androidx.compose.runtime.Composer

class ItemProvider(
  val factory: a0.b0_2,
  val slotTable: a0.h_2,
  val intervals: a0.c_2,
  val slotCache: a1.h0_2
) : b0.y_2 {
	override fun b(): Int {
		return slotTable.F().b
	}

	override fun e(index: Int, content: Any?, composer: Composer, changed: Int) {
		composer.a0(-462424778)
		// Change flags for the index, the content and this provider
		val dirty = (if (composer.d(index)) 4 else 2) or changed or
			(if (composer.h(content)) 32 else 16) or
			(if (composer.f(this)) 256 else 128)
		// 0x93 keeps bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0 clear. That
		// happens, for example, when all three composer checks return false and changed is 0.
		if ((dirty and 0x93) == 146 && composer.B()) {
			composer.S()
		} else {
			h8.a_2.c(
				content,
				index,
				factory.q,
				y0.i_2.d(-824725566, a0.i_2(this, index, 0), composer),
				composer,
				((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
			)
		}
		val scope = composer.s()
		if (scope != null) {
			scope.d = DispatchLambda(this, index, content, changed, 0)
		}
	}

	override fun c(index: Int): Any {
		return slotCache.k(index) ?: slotTable.G(index)
	}

	override fun a(key: Any): Int {
		return slotCache.a(key)
	}

	override fun d(index: Int): Any? {
		val interval = slotTable.f.i(index)
		return (interval.c.type)(index - interval.a)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ItemProvider) return false
		return this.slotTable == other.slotTable
	}

	override fun hashCode(): Int {
		return slotTable.hashCode()
	}
}
