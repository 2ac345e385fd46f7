/*
 * Implements one Function2 whose behaviour is chosen by an integer kind fixed at construction, so
 * many unrelated two-argument callbacks share a single class. Each call casts the captured object
 * and both arguments to the types its kind expects, then hands off to that kind's helper. The
 * kinds cover Compose content blocks taking a Composer and an Int, modifier folds, an alignment
 * calculation, a drag handler, a state-transition test, and a diagnostics-sync failure handler
 * that updates SharedPreferences. Apart from captured objects, the only state touched across calls
 * is the icon fields of.a_2.a and nj.h_2.a_5, which kind 23 fills once and then reuses.
 */
package app.bridge

import android.content.SharedPreferences
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import paywall.ui.internal.r1_2
import com.apps4av.avaremp.beta.R
import com.google.android.gms.internal.firebase_auth_api.l9_2
import app.paywall2.a2_2
import app.paywall2.f1_2
import m.DiagnosticsTracker
import app.dispatch2.a3_2
import app.dispatch2.f3_2
import m0.h2_2
import app.dispatch2.n0_2
import m0.y0_2
import w.a1_2
import w.b1_2
import w.r0_2
import xb.z2_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import logging.LogConfig
import logging.LogTagBuilder
import logging.LogUtils
import purchases.LogLevel
import purchases.PurchasesError
import app.checkout2.b0_2
import app.properties.ShadowStyle
import styles.ColorStyles
import androidx.compose.ui.Alignment
import app.core.AttachedView
import app.dispatch2.ThunkDispatcher

/** Shared two-argument lambda; [kind] selects which body runs on [captured]. */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts first, second and captured without checking, so arguments of the wrong
     * type for the kind throw ClassCastException. Kinds 1, 14 and 15 return a Modifier, kind 16 a
     * Boolean, kind 19 always true, kind 25 the z2.j result, and every other branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast on first only checks its type; the value itself is not used.
                first as r0_2
                // The Number is narrowed with toInt, so a fractional or out-of-range value is
                // truncated before it reaches c0_2.i.
                val stableKey = (second as Number).toInt()
                val r = (captured as c0_2).i(stableKey)
                // The result of c0_2.i is passed straight on to the captured object's r.i, so the
                // two calls always run in this order.
                captured.r.i(r)
                return Unit
            }
            1 -> {
                val from = first as Modifier
                // Only the element is rewritten, and only when it is a c1.l_2; any other element
                // is combined into from unchanged.
                var model: Modifier = second as Modifier.Element
                val composer = captured as Composer
                if (model is c1.l_2) {
                    val factory = model.b as pi.f
                    // The factory's c result is cast to Modifier and passed through c1.a_2.b with
                    // the same composer before being appended.
                    model = c1.a_2.b(factory.c(c1.o_2.a, composer, 0) as Modifier, composer)
                }
                return from.l(model)
            }
            2 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                // The low bit of c and whether its low two bits equal 2 go to r.P. For example, c
                // = 3 gives (1, true) and c = 2 gives (0, false). Only a true result runs the
                // captured block; otherwise r.S is called instead.
                if (r.P(c and 1, (c and 3) != 2)) {
                    (captured as c2.a_2).c(0, r)
                } else {
                    r.S()
                }
                return Unit
            }
            3 -> {
                val r = first as Composer
                (second as Number).toInt()
                (captured as r1_2).c(q0.z_2.C( 1), r)
                return Unit
            }
            4 -> {
                val r = first as Composer
                (second as Number).toInt()
                (captured as d3.t_2).c(q0.z_2.C( 1), r)
                return Unit
            }
            5 -> {
                val r = first as Composer
                (second as Number).toInt()
                (captured as AttachedView).c(q0.z_2.C( 1), r)
                return Unit
            }
            6 -> {
                val r = first as Composer
                (second as Number).toInt()
                // The captured object is passed first and the composer second, the reverse of the
                // member-call kinds above.
                ke.c_2.b(captured as af.b_2, r, q0.z_2.C( 1))
                return Unit
            }
            7 -> {
                val r = first as Composer
                (second as Number).toInt()
                ob.f0_2.d(captured as af.CustomerCenterDialog, r, q0.z_2.C( 1))
                return Unit
            }
            8 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                val _this = captured as ff.CustomerCenterTextItem
                // The block is skipped with r.S only when the low two bits of c are 2 and r.B() is
                // true. For example, c = 6 gives 6 and 3 = 2, so r.B() decides; c = 5 gives 1, so
                // the text is always emitted.
                if ((c and 3) == 2 && r.B()) {
                    r.S()
                } else {
                    val src = _this.text
                    // The m field of the Typography read through r.j becomes the text style passed
                    // as the last named value to a3_2.b.
                    val alpha = (r.j(f3_2.a) as Typography).m
                    // The r.Y call is matched by r.q(false) two lines down, so the colour lookup
                    // sits between them; a new early return inside that span would leave them
                    // unbalanced.
                    r.Y(2012735351)
                    val onSurface = (r.j(m0.g0_2.a) as ColorScheme).q
                    r.q(false)
                    // The text from CustomerCenterTextItem is padded by
                    // CustomerCenterTextPadding's horizontal and vertical values and coloured with
                    // the ColorScheme's q field. The remaining arguments are fixed defaults plus
                    // the flag 48 and the mask 65528.
                    a3_2.b(src, androidx.compose.foundation.layout.a_2.k(c1.o_2.a, xe.CustomerCenterTextPadding.horizontal, xe.CustomerCenterTextPadding.vertical), onSurface, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, alpha, r, 48, 0, 65528)
                    return Unit
                }
                return Unit
            }
            9 -> {
                val r = first as Composer
                (second as Number).toInt()
                g0.r0_2.g(captured as k0.f0_2, r, q0.z_2.C( 1))
                return Unit
            }
            10 -> {
                first as v1.s_2
                // Only the a field of the second argument is used, as an offset forwarded to
                // f1_2.e; first is cast but otherwise ignored.
                val offset = (second as i1.b_2).a
                (captured as f1_2).e(offset)
                return Unit
            }
            11 -> {
                val r = first as Composer
                (second as Number).toInt()
                (captured as a2_2).a(q0.z_2.C( 1), r)
                return Unit
            }
            12 -> {
                val error = first as PurchasesError
                val shouldRetry = second as Boolean
                val syncer = (captured as a8.DiagnosticsSynchronizer)
                // The tracker and file helper both come from the captured DiagnosticsSynchronizer,
                // so every failure report goes to that syncer's own listener and file.
                val failedSyncListener = syncer.diagnosticsTracker as DiagnosticsTracker
                val diskFileHandler = syncer.diagnosticsFileHelper as l9_2
                val emptyExtras = emptyMap<Any?, Any?>()
                // shouldRetry keeps the diagnostics file for a later attempt. Otherwise the file
                // is deleted at once and the listener is told. Both paths end by setting
                // syncer.isSyncing to false.
                if (shouldRetry) {
                    val verboseLogger = LogLevel.VERBOSE
                    // The message is built only when the configured level is VERBOSE or lower, so
                    // its string formatting is skipped at higher levels.
                    if (LogConfig.a.compareTo(verboseLogger) <= 0) {
                        val message = "Error syncing diagnostics file: $error. Will retry the next time the SDK is initialized"
                        LogUtils.a.g(LogTagBuilder.k(verboseLogger, StringBuilder("[Purchases] - ")), message)
                    }
                    val sharedPreferencesLazy = diskFileHandler.c as Lazy<*>
                    // A missing key reads as 0, so the first failure stores 1.
                    val consecutiveFailures = (sharedPreferencesLazy.value as SharedPreferences).getInt("consecutive_failures_count", 0)
                    val diagnosticsSharedPreferences = sharedPreferencesLazy.value as SharedPreferences
                    val editor = diagnosticsSharedPreferences.edit()
                    val newConsecutiveFailures = consecutiveFailures + 1
                    // apply writes asynchronously, so the new count is held in
                    // newConsecutiveFailures rather than read back.
                    editor.putInt("consecutive_failures_count", newConsecutiveFailures).apply()
                    // For example, a stored count of 2 becomes 3 and reaches the limit, so the
                    // file is deleted and MAX_DIAGNOSTICS_SYNC_RETRIES_REACHED is reported. A
                    // stored count of 0 becomes 1 and the file is kept. This branch does not reset
                    // the counter.
                    if (newConsecutiveFailures >= 3) {
                        if (LogConfig.a.compareTo(verboseLogger) <= 0) {
                            val message2 = "Error syncing diagnostics file: $error. This was the final attempt (3). Deleting diagnostics file without posting."
                            LogUtils.a.g(LogTagBuilder.k(verboseLogger, StringBuilder("[Purchases] - ")), message2)
                        }
                        diskFileHandler.I()
                        failedSyncListener.m(lc.DiagnosticsEntryName.MAX_DIAGNOSTICS_SYNC_RETRIES_REACHED, emptyExtras)
                    }
                } else {
                    val verboseLogger = LogLevel.VERBOSE
                    if (LogConfig.a.compareTo(verboseLogger) <= 0) {
                        val message3 = "Error syncing diagnostics file: $error. Deleting diagnostics file without retrying."
                        LogUtils.a.g(LogTagBuilder.k(verboseLogger, StringBuilder("[Purchases] - ")), message3)
                    }
                    // The no-retry path deletes the file without reading or changing
                    // consecutive_failures_count.
                    diskFileHandler.I()
                    failedSyncListener.m(lc.DiagnosticsEntryName.CLEARING_DIAGNOSTICS_AFTER_FAILED_SYNC, emptyExtras)
                }
                (syncer.isSyncing as AtomicBoolean).set(false)
                return Unit
            }
            13 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                if ((c and 3) == 2 && r.B()) {
                    r.S()
                } else {
                    val _this = captured as h2_2
                    // Only the text from the captured object's a.a is passed; every other argument
                    // is a default, with mask 131070.
                    a3_2.b(_this.a.a, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, r, 0, 0, 131070)
                    return Unit
                }
                return Unit
            }
            14 -> {
                val from = first as Modifier
                val model = second as ColorStyles
                val f = (captured as f0.f)
                // The captured f0.f value is passed as the third argument, so each fold step
                // applies the given ColorStyles to the running modifier with that shared value.
                return xk.i_2.p(from, model, f)
            }
            15 -> {
                val from = first as Modifier
                val model = second as ShadowStyle
                // The ShadowStyle is applied together with the value kk.b_2.a0 derives from the
                // captured b0_2's i field.
                return yd.a_2.j(from, model, kk.b_2.a0((captured as b0_2).i))
            }
            16 -> {
                val oldState = first as s.u_2
                val newState = second as s.u_2
                val state = (captured as s.e0_2)
                // Returns true only when both the old and new states are PostExit and the captured
                // state's a.e is false; any other pair gives false.
                return oldState == s.u_2.PostExit && newState == s.u_2.PostExit && !state.a.e
            }
            17 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                val product = captured as sf.e_2
                if ((c and 3) == 2 && r.B()) {
                    r.S(); return Unit
                } else {
                    val content = product.s
                    r.Y(573881428)
                    // changed is true when r.h reports a difference for product. A slot that still
                    // holds q0.l_2.a also forces a fresh ThunkDispatcher.
                    val changed = r.h(product)
                    var d = r.M()
                    // Reuse the remembered callback unless the product changed
                    if (changed || d == q0.l_2.a) {
                        // The ThunkDispatcher is built with kind 9 around the current product and
                        // stored with r.j0, so later calls reuse it until product changes.
                        d = ThunkDispatcher(product, 9)
                        r.j0(d)
                    }
                    r.q(false)
                    // The callback is passed as a Function0 together with the product's s content;
                    // the first argument is null.
                    nj.PaywallButtons.f(null, content, (d as Function0<Any?>), r, 0, 1)
                    return Unit
                }
            }
            18 -> {
                val r = first as Composer
                (second as Number).toInt()
                (captured as t.h0_2).a(q0.z_2.C( 1), r)
                return Unit
            }
            19 -> {
                val changeX = (first as Number).toFloat()
                val changeY = (second as Number).toFloat()
                val node = (captured as b1_2)
                // The drag deltas are wrapped with the node in an a1_2 and launched through
                // bj.g0_2.x on the node's v0 result. The branch returns true without waiting for
                // that work.
                bj.g0_2.x(node.v0(), null, a1_2(node, changeX, changeY, null), 3)
                return true
            }
            20 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                if ((c and 3) == 2 && r.B()) {
                    r.S()
                } else {
                    val painter = h8.a_2.R(R.drawable.close, r)
                    // A null captured colour is allowed; the branch then reads a colour through
                    // r.j from n0_2.a instead.
                    val tintColor = (captured as j1.q_2?)
                    r.Y(752306841)
                    val selectedColor = if (tintColor == null) {
                        (r.j(n0_2.a) as j1.q_2).a_5
                    } else tintColor.a_5
                    r.q(false)
                    // The close drawable is loaded through h8.a_2.R and drawn with the chosen
                    // colour and flags 48 and 4.
                    y0_2.a(painter, null, null, selectedColor, r, 48, 4)
                    return Unit
                }
                return Unit
            }
            21 -> {
                val r = first as Composer
                (second as Number).toInt()
                // This kind passes q0.z_2.C(7) where most other composer kinds pass C(1).
                of.a_2.j(captured as app.template.TemplateConfiguration, r, q0.z_2.C( 7))
                return Unit
            }
            22 -> {
                val error = first as PurchasesError?
                val attributeErrors = second as List<*>
                // A null error or a false result from z2_2.d leaves the reference untouched.
                if (error != null && (z2_2.d.invoke(error, attributeErrors) as Boolean)) {
                    val reference = captured as AtomicReference<Any?>
                    // Keep only the first reported error
                    while (true) {
                        // The loop ends as soon as the compare-and-set succeeds or the reference
                        // is seen to hold a value, so a later error never replaces an earlier one.
                        if (reference.compareAndSet(null, error)) break
                        if (reference.get() != null) break
                    }
                }
                return Unit
            }
            23 -> {
                val r = first as Composer
                val c = (second as Number).toInt()
                if ((c and 3) == 2 && r.B()) {
                    r.S()
                } else {
                    val type = captured as af.d_2
                    // Only BACK and CLOSE are handled; any other d_2 value throws
                    // NoWhenBranchMatchedException.
                    val d = when (type) {
                        af.d_2.BACK -> {
                            var backCache = of.a_2.a
                            // The arrow vector is built only while of.a_2.a is null and is then
                            // stored there, so later compositions reuse the same instance.
                            if (backCache == null) {
                                val builder = p1.e_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, true, 96)
                                val fillType = p1.i0_2.a
                                val fill = j1.o0_2(j1.q_2.b)
                                val path = p1.g_2()
                                val nodes = path.a
                                path.h(20.0F, 11.0F)
                                nodes.add(p1.m_2(7.83F))
                                path.g(5.59F, -5.59F)
                                path.f(12.0F, 4.0F)
                                path.g(-8.0F, 8.0F)
                                path.g(8.0F, 8.0F)
                                path.g(1.41F, -1.41F)
                                path.f(7.83F, 13.0F)
                                nodes.add(p1.m_2(20.0F))
                                path.j(-2.0F)
                                path.c()
                                // The path nodes are added to the builder with the fill before b()
                                // finishes the vector.
                                p1.e_2.a(builder, nodes, fill)
                                backCache = builder.b()
                                of.a_2.a = backCache
                            }
                            backCache
                        }
                        af.d_2.CLOSE -> {
                            var closeCache = nj.h_2.a_5
                            // Like the back icon, the close vector is built once and cached in
                            // nj.h_2.a_5.
                            if (closeCache == null) {
                                val builder = p1.e_2("Filled.Close", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L,
                                    0, false, 96)
                                val fillType = p1.i0_2.a
                                val fill = j1.o0_2(j1.q_2.b)
                                val path = p1.g_2()
                                path.h(19.0F, 6.41F)
                                path.f(17.59F, 5.0F)
                                path.f(12.0F, 10.59F)
                                path.f(6.41F, 5.0F)
                                path.f(5.0F, 6.41F)
                                path.f(10.59F, 12.0F)
                                path.f(5.0F, 17.59F)
                                path.f(6.41F, 19.0F)
                                path.f(12.0F, 13.41F)
                                path.f(17.59F, 19.0F)
                                path.f(19.0F, 17.59F)
                                path.f(13.41F, 12.0F)
                                path.c()
                                p1.e_2.a(builder, path.a, fill)
                                closeCache = builder.b()
                                nj.h_2.a_5 = closeCache
                            }
                            closeCache
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Whichever cached vector was chosen is drawn with flags 48 and 12.
                    y0_2.b(d, null, null, 0L, r, 48, 12)
                    return Unit
                }
                return Unit
            }
            24 -> {
                val r = first as Composer
                (second as Number).toInt()
                // The captured Modifier is passed to z.q_2.a with the composer.
                z.q_2.a(captured as Modifier, r, q0.z_2.C( 1))
                return Unit
            }
            25 -> {
                val space = (first as z2.l_2).a
                val direction = second as LayoutDirection
                // A size of 0L is passed as the first argument, so the result depends only on the
                // space from first's a and the layout direction; it is wrapped with z2.j before
                // being returned.
                val position = (captured as Alignment).a(0L, space, direction)
                return z2.j(position)
            }
            else -> {
                // Any kind without its own branch, including negative values, comes here and
                // renders the captured PaywallOptions.
                val r = first as Composer
                (second as Number).toInt()
                o2.b_2.k(captured as zd.PaywallOptions, r, q0.z_2.C( 1))
                return Unit
            }
        }
    }

    /**
     * The middle Int is discarded; only captured and kind are kept.
     */
    constructor(captured: Any?, unused: Int, kind: Int) : this(captured, kind)
}
