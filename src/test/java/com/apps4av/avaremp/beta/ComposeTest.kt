package com.apps4av.avaremp.beta

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.flow.StateLambda
import app.paywall5.AnimatedSizeNode
import app.paywall5.ProgressAnimationCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    /** The legacy template's "All plans" action is StateLambda kind 7 (a0.m_2) over its expanded state. */
    @Test
    fun stateLambdasToggleSetAndReadTheirState() {
        val expanded = mutableStateOf<Any?>(false)
        StateLambda(expanded, 7).invoke()
        assertEquals(true, expanded.value)
        StateLambda(expanded, 7).invoke()
        assertEquals(false, expanded.value)

        StateLambda(expanded, 11).invoke()
        assertEquals(true, StateLambda(expanded, 5).invoke())
        assertEquals(1.0f, StateLambda(expanded, 2).invoke())
        StateLambda(expanded, 3).invoke()
        assertEquals(0.0f, StateLambda(expanded, 2).invoke())
    }

    /**
     * A switch thumb's size and offset animations are suspend lambdas (ii.j) that the thumb node
     * launches in its own scope with bj.g0_2.x (AnimatedSizeNode.g); run through the runtime's
     * adapters, they end with the thumb at its target size and offset.
     */
    @Test
    fun thumbAnimationsLaunchedAsTheNodeLaunchesThemReachTheirTargets() {
        val node = AnimatedSizeNode()
        node.sizeAnimatable = t.e_2.a(16f)
        node.offsetAnimatable = t.e_2.a(0f)
        val size = bj.g0_2.x(node.v0(), null, ProgressAnimationCoroutine(node, 24f, null, 0), 3)
        val offset = bj.g0_2.x(node.v0(), null, ProgressAnimationCoroutine(node, 20f, null, 1), 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(size.isCompleted && offset.isCompleted)
        assertEquals(24f, node.sizeAnimatable!!.d())
        assertEquals(20f, node.offsetAnimatable!!.d())
    }
}
