/*
 * Packs the inputs for one of two jobs into a single function object with untyped fields. Kinds 0
 * and 1 receive a stack scope and set its weight flag and content from the screen's items. Kind 2
 * receives a frame time. The first constructor takes its kind from the caller and stores stack
 * inputs; the second fixes kind at 2 and reuses the same fields for animation inputs, so each
 * field's meaning depends on kind and invoke casts it back accordingly.
 */
package app.ui.stack

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import app.paywall.environment.ComponentEnvironment
import app.paywall.properties.Fill
import app.paywall.state.PaywallState
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 and 1 fill a horizontal or vertical stack scope with its items.
 * Kind 2 builds the scope for one animation frame and runs it.
 */
class StackLambda : (Any?) -> Any? {
    /**
     * Any value other than 0 or 1 takes the frame path, which expects a Number argument and the
     * second constructor's fields.
     */
    private val kind: Int
    /**
     * Holds the screen state for kinds 0 and 1 and the scope reference for kind 2.
     */
    private val owner: Any?
    private val stateValue: Any?
    private val source: Any?
    private val scale: Float
    private val context: Any?
    private val handler: Any?
    private val callback: Any?

    constructor(
        spacing: Float,
        kind: Int,
        paywallState: PaywallState,
        screenState: PaywallScreenState,
        environment: ComponentEnvironment,
        onAction: (Any?, Any?) -> Unit,
        fillState: MutableState<Boolean>,
        windowInsets: WindowInsets,
    ) {
        // The stack spacing lands in scale and is passed on as the first argument of
        // StackItemContent.
        this.kind = kind
        owner = screenState
        stateValue = fillState
        source = windowInsets
        scale = spacing
        context = paywallState
        handler = onAction
        callback = environment
    }

    constructor(
        scopeRef: Ref.ObjectRef<Any?>,
        initialValue: Any?,
        animation: t.g_2<*, *>,
        initialVelocity: AnimationVector,
        animationState: AnimationState<*, *>,
        durationScale: Float,
        block: (Any?) -> Any?,
    ) {
        // The frame path is the else branch of invoke, so the 2 set here is what selects it.
        kind = 2
        owner = scopeRef
        stateValue = initialValue
        source = animation
        context = initialVelocity
        handler = animationState
        scale = durationScale
        callback = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be a horizontal stack scope here; any other value fails the
                // cast.
                val scope = value as HorizontalStackScope
                val screenState = owner as PaywallScreenState
                val items = screenState.items
                val fillState = stateValue as MutableState<Boolean>
                val windowInsets = source as WindowInsets
                val paywallState = context as PaywallState
                val onAction = handler as (Any?, Any?) -> Unit
                val environment = callback as ComponentEnvironment
                val itemContent = StackItemContent(scale, 0, paywallState, screenState, environment, onAction, fillState, windowInsets)
                // The stack takes all available width when any item fills its width.
                scope.hasWeight = items.any { it.size.width == Fill }
                // Content is assigned after hasWeight, and the StackItems gets the same scope and
                // kind 0.
                scope.content = StackItems(items, itemContent, scope, 0)
                return Unit
            }
            1 -> {
                val scope = value as VerticalStackScope
                val screenState = owner as PaywallScreenState
                val items = screenState.items
                val fillState = stateValue as MutableState<Boolean>
                val windowInsets = source as WindowInsets
                val paywallState = context as PaywallState
                val onAction = handler as (Any?, Any?) -> Unit
                val environment = callback as ComponentEnvironment
                val itemContent = StackItemContent(scale, 1, paywallState, screenState, environment, onAction, fillState, windowInsets)
                // The stack takes all available height when any item fills its height.
                scope.hasWeight = items.any { it.size.height == Fill }
                scope.content = StackItems(items, itemContent, scope, 1)
                return Unit
            }
            else -> {
                // Any Number is accepted and truncated to a Long frame time, which is passed twice
                // when the value is built.
                val frameTimeNanos = (value as Number).toLong()
                val scopeRef = owner as Ref.ObjectRef<Any?>
                val animation = source as t.g_2<Any?, AnimationVector>
                val typeConverter = animation.c()
                val initialVelocity = context as AnimationVector
                val targetValue = animation.g()
                val animationState = handler as AnimationState<Any?, AnimationVector>
                val onCancel = t.t0_2(animationState, 0)
                val scope = t.j(stateValue, typeConverter, initialVelocity, frameTimeNanos, targetValue, frameTimeNanos, onCancel)
                t.e_2.l(scope, frameTimeNanos, scale, animation, animationState, callback as (Any?) -> Any?)
                // The built value is written to the shared reference only after t.e_2.l has been
                // called with it.
                scopeRef.element = scope
                return Unit
            }
        }
    }
}
