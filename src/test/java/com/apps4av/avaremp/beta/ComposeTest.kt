package com.apps4av.avaremp.beta

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.flow.StateLambda
import app.paywall5.AnimatedSizeNode
import app.paywall5.ProgressAnimationCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    /** The legacy template's "All plans" action is StateLambda kind 7 over its expanded state. */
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

    private fun image(width: String) = components.ImageComponent(components.ThemeImageUrls("file:///none.png", null), styles.Size(width, "fit"), emptyList())

    private fun stack(dimension: String, vararg children: components.PaywallComponent) = components.StackComponent(
        children.toList(), dimension, 8f, null, styles.Spacing(0f, 0f, 0f, 0f), styles.Spacing(0f, 0f, 0f, 0f),
        styles.Size("fit", "fit"), null, null, null, emptyList(),
    )

    private fun androidx.compose.runtime.Node.all(): List<androidx.compose.runtime.Node> = listOf(this) + children.flatMap { it.all() }

    /**
     * The stack view composes the first commit's stack body: a row takes the whole width when an
     * item fills it (else it wraps), a column stays as it is, and a z-layer lays its items in one box.
     */
    @Test
    fun aStackFillsTheWidthThatAnItemFillsAndLaysZLayersInABox() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val data = components.PaywallComponentsData("en", emptyMap(), stack("vertical"), null, null)
        val screen = components.ComponentsScreenState(app.paywall.PaywallViewModel(activity, purchases.Offering("o", "", emptyMap(), emptyList()), null), data)
        val paywallState = state.ComponentsState(state.PackageSet(emptyList(), emptyMap()), null, null, null, java.util.Locale.US)
        fun show(component: components.StackComponent) = androidx.compose.ui.platform.ComposeView(activity).apply {
            setContent {
                app.ui.components.StackComponentView(
                    component, paywallState, { _, _ -> }, androidx.compose.ui.Modifier, {}, true, 4f,
                    app.paywall.environment.ComponentEnvironment(screen, overrides.ConditionMode.DEFAULT, null),
                )
            }
        }.tree.all()
        fun androidx.compose.runtime.Node.fills() = androidx.compose.ui.Recorded("fillMaxWidth", emptyList()) in modifier.elements

        val filled = show(stack("horizontal", image("fill"), image("fit"))).single { it.kind == "Row" }
        assertTrue(filled.fills())
        assertEquals(2, filled.children.count { it.kind == "Image" })
        assertTrue(!show(stack("horizontal", image("fit"))).single { it.kind == "Row" }.fills())
        val layers = show(stack("zlayer", image("fit"), image("fit")))
        assertEquals(listOf("Box", "Image", "Image"), layers.drop(1).map { it.kind })
    }

    /** A carousel's values come from the override whose window condition holds, else from its style. */
    @Test
    fun aCarouselTakesAnOverridesValuesOnlyWhileItsConditionHolds() {
        val partial = app.billing2.CarouselPartial(null, 1, null, null, null, 16f, null, null, null, true, null)
        val override = overrides.PresentedOverride(
            listOf(overrides.Condition.Screen(overrides.ScreenCondition.MEDIUM)), app.billing2.StateHolderValue(partial, null, null, null, null),
        )
        val style = app.styles.StyleConfig(
            "tour", listOf("a", "b"), listOf("a", "b"), 0, false, null, true, null, 0f, 8f, null, null, null, null, null, null, null, null, listOf(override),
        )
        val carousel = app.carousel.CarouselState(screen.ScreenSize(400, 800), style, { null }, { 0 }, { offers.Measurement.EMPTY }, { emptyMap<String, Any?>() })
        fun values() = listOf(carousel.loop.value, carousel.initialPageIndex.value, carousel.spacing.value, carousel.pages.value)
        assertEquals(listOf(false, 0, androidx.compose.ui.unit.Dp(8f), listOf("a", "b")), values())
        carousel.windowSize.value = screen.ScreenSize(700, 800)
        assertEquals(listOf(true, 1, androidx.compose.ui.unit.Dp(16f), listOf("a", "b")), values())
    }
}

