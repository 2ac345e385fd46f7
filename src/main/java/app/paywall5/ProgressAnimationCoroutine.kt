/*
 * Suspending block with three variants. Variant 0 passes targetValue and a spec to Animatable.c
 * for an AnimatedSizeNode's sizeAnimatable, and variant 1 does the same for its offsetAnimatable.
 * Variant 2 runs an action looked up on an i2.c_2 handler with a packed float and returns a float
 * unpacked from its result. Every instance is a two-step state machine on label. create builds a
 * fresh instance per run, copying variant, target and targetValue, except that variant 2 takes
 * targetValue from the call's argument.
 */
package app.paywall5

import androidx.compose.animation.core.Animatable
import com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProgressAnimationCoroutine : ii.j, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 once Animatable.c or the action has been called; any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * The handler constructor fixes this at 2; the node constructor takes the caller's value, and
     * AnimatedSizeNode passes 0 for size and 1 for offset.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the AnimatedSizeNode for variants 0 and 1 and the i2.c_2 handler for variant 2;
     * invokeSuspend casts it by variant, so a mismatched pair throws ClassCastException.
     */
    @JvmField
    val target: Any?

    @JvmField
    var targetValue: Float = 0f

    /**
     * targetValue stays 0 here until create copies in the float that invoke received.
     */
    constructor(handler: i2.c_2, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        target = handler
    }

    constructor(node: AnimatedSizeNode, targetValue: Float, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        target = node
        this.targetValue = targetValue
    }

    /**
     * For variants 0 and 1 the argument o is ignored, and the target comes from the captured
     * targetValue.
     */
    override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> return ProgressAnimationCoroutine(target as AnimatedSizeNode, targetValue, completion, 0)
            1 -> return ProgressAnimationCoroutine(target as AnimatedSizeNode, targetValue, completion, 1)
            else -> {
                val coroutine = ProgressAnimationCoroutine(target as i2.c_2, completion)
                coroutine.targetValue = (o as Number).toFloat()
                return coroutine
            }
        }
    }

    /**
     * Variants 0 and 1 cast the first argument to bj.d0_2 only to pass it to create; variant 2
     * converts it to Float so create can store it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> return (create(o as bj.d0_2, o1 as Continuation<Any?>) as ProgressAnimationCoroutine).invokeSuspend(Unit)
            1 -> return (create(o as bj.d0_2, o1 as Continuation<Any?>) as ProgressAnimationCoroutine).invokeSuspend(Unit)
            else -> {
                val value = (o as Number).toFloat()
                return (create(value, o1 as Continuation<Any?>) as ProgressAnimationCoroutine).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                // Animates the thumb size towards the target value.
                val node = target as AnimatedSizeNode
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        yd.a_2.O(result)
                        val animatable = node.sizeAnimatable
                        // With no sizeAnimatable the step returns Unit at once and label stays 0;
                        // the offset branch below behaves the same for offsetAnimatable.
                        if (animatable != null) {
                            // The spec follows node.pressed when this step runs, not when the
                            // coroutine was built: pressedThumbSpec while pressed, thumbSpec
                            // otherwise.
                            val spec = if (node.pressed) PaywallSwitch.pressedThumbSpec else PaywallSwitch.thumbSpec
                            label = 1
                            if (Animatable.c(animatable, targetValue, spec, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> yd.a_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                // Animates the thumb offset towards the target value.
                val node = target as AnimatedSizeNode
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        yd.a_2.O(result)
                        val animatable = node.offsetAnimatable
                        if (animatable != null) {
                            val spec = if (node.pressed) PaywallSwitch.pressedThumbSpec else PaywallSwitch.thumbSpec
                            label = 1
                            if (Animatable.c(animatable, targetValue, spec, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> yd.a_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Runs the semantics action with a vertical offset and returns the consumed amount.
                val handler = target as i2.c_2
                val suspended = COROUTINE_SUSPENDED
                var value: Any? = result
                when (label) {
                    0 -> {
                        yd.a_2.O(result)
                        val offset = targetValue
                        // The action is read with key j2.j.e from handler.a.d.a; if it is absent
                        // this throws before handler.a.d.c or the action is called.
                        val action = handler.a.d.a.g(j2.j.e) as Function2<Any?, Any?, Any?>?
                            ?: throw IllegalStateException("Required value was null.")
                        handler.a.d.c(j2.u_2.u)
                        // Packs two floats into one Long from their raw bits, with 0.0 in the high
                        // 32 bits and offset in the low 32 bits; an offset of 1.0 (bits
                        // 0x3F800000) gives 0x000000003F800000.
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        // label becomes 1 first, so a resume lands in branch 1, where value
                        // already holds the resumed result from its initial assignment.
                        value = action.invoke(i1.b_2(packed), this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> yd.a_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only the low 32 bits of the returned i1.b_2's a field are turned back into a
                // float, mirroring where offset was packed; 0x000000003F800000 yields 1.0.
                return Float.fromBits(((value as i1.b_2).a and 0xffffffffL).toInt())
            }
        }
    }
}
