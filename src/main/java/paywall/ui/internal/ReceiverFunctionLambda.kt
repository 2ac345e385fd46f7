/*
 * Runs one of seven no-argument bodies against the bound receiver, chosen by caseId in invoke.
 * Each branch casts the receiver to the type it expects, so a caseId paired with a receiver of
 * another type fails with a ClassCastException. The branches share no state with each other.
 * Branch 1 is the longest. It reads two node sets from its receiver and updates the event nodes'
 * states from the active focus target. It then calls b() on both sets and resets the receiver's e
 * flag.
 */
package paywall.ui.internal

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.Modifier
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import logging.LogConfig
import logging.LogTagBuilder
import logging.LogUtils
import purchases.LogLevel

/** Bound function references taking no arguments, selected by [caseId]. */
class ReceiverFunctionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseId: Int,
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            // Returns null below API 29, and also when f2.b_2.a finds no content-capture session
            // for the view. Otherwise it returns i0.p_2 built from the session and the view.
            0 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    c4.e_2.h(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = f2.b_2.a(view)
                    if (session != null) {
                        return i0.p_2(session, view)
                    }
                }
                null
            }
            1 -> {
                val invalidationManager = receiver as h1.g_2
                val focusTargetNodes = invalidationManager.c
                val focusEventNodes = invalidationManager.d
                val focusOwner = invalidationManager.a
                val activeFocusTarget = focusOwner.h
                // With no active focus target there is no ancestor walk, and every event node in
                // the set gets Inactive.
                if (activeFocusTarget == null) {
                    // Marks every event node still in the set as inactive, walking the set's control bytes.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // metadata.size - 2 is the last word scanned. An array shorter than two words
                    // skips the loop, so no node is marked.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A word is scanned unless the mask test matches. A skipped word still
                            // advances group, or ends the loop at lastIndex.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for each group before lastIndex and 7 at lastIndex.
                                // For example, with lastIndex 2, groups 0 and 1 give 8, group 2
                                // gives 7, and the loop breaks after it.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot is handled when its low byte is below 128, and its
                                    // element is at index group * 8 + slot. The shift below brings
                                    // the next slot's byte into the low position.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as h1.e_2).R(h1.t_2.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeFocusTarget.n) {
                    // If the target is in focusTargetNodes, K0 runs on it before J0 reads the
                    // state that the ancestors will receive.
                    if (focusTargetNodes.c(activeFocusTarget)) {
                        activeFocusTarget.K0()
                    }
                    val focusState = activeFocusTarget.J0()
                    if (!activeFocusTarget.a.n) {
                        y1.a_2.b("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the target's own node, so the target itself adds to
                    // focusTargetCount when its kind set has the 0x400 bit.
                    var node: Modifier.Node? = activeFocusTarget.a
                    var layoutNode: b2.i0_2? = b2.f.v(activeFocusTarget)
                    var focusTargetCount = 0
                    // Walks the ancestors and hands each pending event node its new state.
                    while (layoutNode != null) {
                        // A layout node's chain is searched only when its head node's d field
                        // shares a bit with 0x1400. Otherwise the walk moves straight on to
                        // layoutNode.u().
                        if (((layoutNode.E.g as Modifier.Node).d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is h1.e_2 && focusEventNodes.c(node)) {
                                        // While focusTargetCount is 0 or 1, the node gets
                                        // focusState. Once a second node with the 0x400 bit has
                                        // been passed, the node gets ActiveParent instead.
                                        if (focusTargetCount <= 1) {
                                            node.R(focusState)
                                        } else {
                                            node.R(h1.t_2.ActiveParent)
                                        }
                                        // Removing the node from the set keeps the final pass from
                                        // overwriting its state with Inactive.
                                        focusEventNodes.k(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        layoutNode = layoutNode.u()
                        if (layoutNode != null) {
                            val nodes = layoutNode.E
                            if (nodes != null) {
                                // Moving up restarts the inner scan at the new layout node's f_3
                                // node.
                                node = nodes.f_3 as b2.c2_2
                                continue
                            }
                        }
                        node = null
                    }
                    // Marks the event nodes left in the set as inactive.
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as h1.e_2).R(h1.t_2.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                if (focusOwner.h == null || focusOwner.c.J0() == h1.t_2.Inactive) {
                    focusOwner.c()
                }
                // Both sets are cleared and e is reset after every path above. This includes the
                // path where the active target's n is false and no event node was updated.
                focusTargetNodes.b()
                focusEventNodes.b()
                invalidationManager.e = false
                Unit
            }
            2 -> {
                receiver as md.PaywallAssetWarmerLoader
                // Takes the first PaywallAssetWarmer that ServiceLoader finds, or null when there
                // is none. A Throwable from loading goes to yd.a_2.p instead of escaping.
                val result: Any? = try {
                    val loader = ServiceLoader.load(warming.PaywallAssetWarmer::class.java, warming.PaywallAssetWarmer::class.java.classLoader)
                    loader.firstOrNull() as warming.PaywallAssetWarmer?
                } catch (e: Throwable) {
                    yd.a_2.p(e)
                }
                var loaded: Any? = null
                // A non-null error from ci.n_2.a is logged at error level, and this branch then
                // returns null.
                val error = ci.n_2.a(result)
                if (error == null) {
                    loaded = result
                } else {
                    LogUtils.a.l("[Purchases] - ERROR", "Failed to load a PaywallAssetWarmer implementation.", error)
                }
                val assetWarmer = loaded as warming.PaywallAssetWarmer?
                if (assetWarmer == null) {
                    val level = LogLevel.DEBUG
                    val logHandler = LogUtils.a
                    // The debug message is written only when LogConfig.a is at or below DEBUG in
                    // LogLevel order.
                    if (LogConfig.a.compareTo(level) <= 0) {
                        LogTagBuilder.l(level, StringBuilder("[Purchases] - "), logHandler,
                            "No PaywallAssetWarmer found, so paywall asset warming is off (no RevenueCatUI dependency, or META-INF/services stripped by packaging).")
                    }
                }
                assetWarmer
            }
            3 -> {
                val owner = receiver as ve.RestartableWork
                // Nothing happens while k is true. Otherwise n is cancelled before the new scope
                // replaces it, then l, o and p are reset. e is invoked last, after the fresh state
                // is in place.
                if (!owner.k) {
                    // Cancels the old scope and starts a fresh one.
                    owner.n.cancel(null)
                    val job = Job()
                    val dispatcher = Dispatchers.Default
                    owner.n = bj.g0_2.b(xk.i_2.k0(job, gj.m_2.a.f_3))
                    owner.l = false
                    owner.o = null
                    owner.p = null
                    owner.e.invoke()
                }
                Unit
            }
            4 -> {
                (receiver as Function0<*>).invoke()
                // The receiver function's own result is discarded, and the branch returns Unit.
                Unit
            }
            5 -> {
                (receiver as ef.HybridPaywall).o.value = null
                Unit
            }
            else -> {
                (receiver as app.paywall.PaywallViewModel).i()
                Unit
            }
        }
    }
}
