package app.flow

import app.callbacks.FlushCallback
import app.cards.PaywallCardSource
import app.carousel.CarouselState
import app.checkout2.CheckoutSnapshot
import app.content.ScreenContent
import app.errors.PurchasesError
import app.events.EventFlusher
import app.helpers.TemplateHelpers
import app.item.Item
import app.localization.Localizer
import app.logging.Logger
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.paywall.sheet.PaywallSheetRenderer
import ui.paywall.PaywallUtils
import app.support.SharedHelpers
import app.template.PackageState
import app.template.ScreenConfig
import app.ui.compose.PaywallContext
import app.util.ScreenUtils
import kotlin.jvm.internal.Lambda
import layout.ListItemRenderer
import layout.PaywallCard
import ui.paywall.PaywallCardFactory

/**
 * One class serves many call shapes. The scope value picks the branch and fixes what state and
 * composable must hold; a wrong pairing fails with ClassCastException only when invoke runs.
 */
class DispatchLambda(
  val state: Any?,
  val composable: Any?,
  val index: Int,
  val scope: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
	// The changed flags passed here are not kept.
	constructor(provider: b0.y_2, index: Int, composable: Any?, changed: Int, scope: Int) :
		this(provider, composable, index, scope)

	/**
	 * Same fields as the primary constructor, with index and composable in swapped argument order.
	 */
	constructor(state: Any?, index: Int, composable: Any?, scope: Int) :
		this(state, composable, index, scope)

	/**
	 * Most branches read p2 as a Number only for the cast and ignore its value. Only branch 1
	 * tests it, and branch 10 takes an error and a Boolean instead.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (scope) {
			0 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				(state as ItemProvider).e(
					index,
					composable,
					p1,
					q0.z_2.C(1)
				)
			}
			1 -> {
				val p1 = p1 as q0.r_2
				// Only the low two bits of p2 count. For example, 6 and 3 gives 2, which
				// qualifies, while 7 and 3 gives 3, which does not.
				if (((p2 as Number).toInt() and 3) == 2 && p1.B()) {
					p1.S()
				} else {
					(state as b0.y_2).e(index, composable, p1, 0)
				}
			}
			2 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				SharedHelpers.PurchasesRecoveredDialog(
					state as Localizer,
					composable as Function0<Unit>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			3 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				(state as c0.s_2).e(
					index,
					composable,
					p1,
					q0.z_2.C(1)
				)
			}
			4 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallCard.Render(
					state as c1.r_2,
					composable as Function2<*, *, *>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			5 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				p1.Y(-1232729786)
				var changed = true
				val snapshot = (state as CarouselState).isOfferVisible.value as CheckoutSnapshot?
				if (snapshot == null) {
					changed = false
				} else {
					Item.render(
						snapshot,
						index,
						composable as c0.d_2,
						null,
						p1,
						0
					)
				}
				// Both paths reach p1.q(false) after p1.Y. An early return on a null snapshot
				// would skip it.
				p1.q(false)
				// This is the only branch that can return null. It does so when no snapshot was
				// set.
				return if (changed) Unit else null
			}
			6 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallCard.Content(
					state as PaywallContext,
					composable as Localizer,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			7 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				ListItemRenderer.Render(
					state as Localizer,
					composable as c1.r_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			8 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				g0.g_2.a(
					state as m2.g_2,
					composable as List<*>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			9 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				g0.r0_2.c(
					state as k0.f0_2,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			10 -> {
				val err = p1 as PurchasesError
				val success = p2 as Boolean
				// In this branch index carries the batch number shown in the log message.
				val batch = index
				Logger.INSTANCE.error(
					"[Purchases] - ERROR",
					"New event flush (batch $batch) error: $err.",
					null
				)
				// The empty block only takes and releases the flusher's monitor before flush is
				// called.
				synchronized(state as EventFlusher) {}
				EventFlusher.flush(
					state as EventFlusher,
					FlushCallback(
						success,
						state as EventFlusher,
						composable as List<*>,
						3
					)
				)
			}
			11 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallUtils.PackageButtons(
					state as PaywallSheet,
					composable as c1.r_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			12 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				TemplateHelpers.ScreenTemplate(
					state as PackageState,
					composable as ScreenConfig,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			13 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				ScreenUtils.render(
					state as ScreenContent,
					composable as ScreenConfig,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			14 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				(state as t.d1_2).a(composable, p1, q0.z_2.C(index or 1))
			}
			15 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallSheetRenderer.sheet(
					state as PaywallSheet,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			16 -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallCardFactory.Card(
					state as PaywallCardSource,
					composable as Function1<*, *>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			else -> {
				val p1 = p1 as q0.r_2
				(p2 as Number).toInt()
				PaywallSheetRenderer.renderViewModel(
					state as PaywallViewModel,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
		}
		return Unit
	}
}
