/*
 * Runs one of eleven suspend blocks chosen by caseIndex, each casting capturedValue to the single
 * type that block works on. Most blocks make one call and return Unit, and case 2 returns stored
 * preferences as a map. Cases 4, 5, 7 and the last one are written to keep running: 4 by its own
 * comment, 5 and the last by collecting a shared flow, and 7 through an endless loop.
 * ComposeLambda builds one with case 0 and its state and passes it on as a suspend lambda.
 */
package app.paywall2

import config.ConfigSync
import config.SectionLoader
import flowops.LatestTransformFlow
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspend blocks launched from several places. [caseIndex] picks the block and
 * [capturedValue] is the one value that block works on.
 */
class SuspendBlock(private val capturedValue: Any?, private val caseIndex: Int) : suspend (bj.d0_2) -> Any? {
    override suspend fun invoke(receiver: bj.d0_2): Any? = when (caseIndex) {
        0 -> { val input = capturedValue as i0.i_2; bj.g0_2.i(ac.t_2(input, null, 2)); Unit }
        1 -> {
            val manager = capturedValue as g6.AsyncImagePainter
            val source = q0.z_2.A(a2.d_2(manager, 18))
            val transform = ej.t_2(ac.u_2(manager, null, 15), null)
            val flow: fj.f = LatestTransformFlow(transform, source, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
            flow.a(g6.j(manager))
            Unit
        }
        // Only the first value of the data flow is read. If the flow ends without a value, or that
        // value is null, an empty map is returned instead.
        2 -> { val source = (capturedValue as ia.PreferencesStore).c; val data = source.getData(); val result = data.firstOrNull(); (result as r4.Preferences?)?.asMap() ?: emptyMap<Any?, Any?>() }
        3 -> { val holder = capturedValue as q2.j; holder.a(); Unit }
        // Does not return.
        4 -> { val target = capturedValue as rc.PeriodicWork; rc.PeriodicWork.a(target) }
        5 -> {
            val state = capturedValue as u.t_2
            val first = kotlin.jvm.internal.v_2()
            val second = kotlin.jvm.internal.v_2()
            val third = kotlin.jvm.internal.v_2()
            val flow = state.o.a
            // Collects the shared flow; does not return.
            flow.collect(fj.j(first, second, third, state, 2))
        }
        6 -> { val holder = capturedValue as u.z_2; yd.a_2.M(holder, null); Unit }
        7 -> {
            val holder = capturedValue as u.q0_2
            // y is called once before the loop and again at the end of each pass. holder.t is read
            // again with ?. after the context call, so a null at that point skips d().
            holder.y?.a()
            // Runs until the coroutine is cancelled.
            while (true) {
                if (holder.t != null) {
                    val frameAction = u.j.e
                    q0.z_2.r(coroutineContext).r(dj.p_2(frameAction))
                    holder.t?.let { (it as u.c1_2).d() }
                }
                holder.y?.a()
            }
        }
        8 -> {
            val node = capturedValue as v1.f0_2
            val handler = node.q
            when (handler != null) {
                true -> (handler as suspend (v1.f0_2) -> Any?).invoke(node)
                // Without a handler, node.invoke() runs with node.r as its receiver.
                false -> with(node.r) { node.invoke() }
            }
            Unit
        }
        9 -> {
            val sync = capturedValue as ConfigSync
            // The sections are synced one after the other: ui_config with loader index 0, then
            // workflows with index 1.
            ConfigSync.syncSection(sync, "ui_config", SectionLoader(sync, null, 0))
            ConfigSync.syncSection(sync, "workflows", SectionLoader(sync, null, 1))
            Unit
        }
        else -> {
            // A fresh counter is made on each invocation and given, with owner, to the collector.
            val counter = kotlin.jvm.internal.v_2()
            val owner = capturedValue as we.j1_2
            val flow = owner.o.a
            // Collects the shared flow; does not return.
            flow.collect(ej.e_2(7, counter, owner))
        }
    }
}
