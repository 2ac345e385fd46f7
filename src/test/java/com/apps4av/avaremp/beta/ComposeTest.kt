package com.apps4av.avaremp.beta

import androidx.compose.runtime.mutableStateOf
import app.flow.StateLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
