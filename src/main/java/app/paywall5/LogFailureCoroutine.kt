/*
 * Suspending block that runs as a two-step state machine on label, with one fresh instance per
 * run. invoke builds a copy through create and runs its first step. That step passes result to
 * yd.a_2.O, sets label to 1 and starts the work, returning COROUTINE_SUSPENDED if the work
 * suspends. A later resume only passes result to yd.a_2.O again before finishing.
 */
package app.paywall5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Variant 0 runs a w.q1_2 block through H0 on a v1.v_2 argument. Any other variant passes a String
 * message to ac.Logger.a.d and returns what that call yields.
 */
class LogFailureCoroutine(arity: Int, completion: Continuation<Any?>?, @JvmField val variant: Int) : ii.j(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 once the work has started; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set only by create from its first parameter; variant 0 reads it as v1.v_2 and the other
     * variant reads it as a String.
     */
    @JvmField
    var argument: Any? = null

    /**
     * This instance's own argument is not reused: a new instance carries c, and every variant
     * other than 0 becomes variant 1.
     */
    override fun create(c: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> {
                val coroutine = LogFailureCoroutine(2, completion, 0)
                coroutine.argument = c
                return coroutine
            }
            else -> {
                val coroutine = LogFailureCoroutine(2, completion, 1)
                coroutine.argument = c
                return coroutine
            }
        }
    }

    /**
     * The first argument is cast by variant, so a value of the wrong type throws
     * ClassCastException before any work; the receiver's label never advances because the new
     * instance does the run.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> return (create(o as v1.v_2, o1 as Continuation<Any?>) as LogFailureCoroutine).invokeSuspend(Unit)
            else -> return (create(o as String, o1 as Continuation<Any?>) as LogFailureCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        yd.a_2.O(result)
                        val pointerScope = argument as v1.v_2
                        val block = w.q1_2(2, null, 1)
                        // label moves to 1 before H0 is called, so a resume after suspension
                        // enters the branch that only checks result and returns Unit.
                        label = 1
                        // The argument is typed v1.v_2 but H0 is reached through a v1.f0_2 cast,
                        // so an object that is not a v1.f0_2 throws ClassCastException.
                        if ((pointerScope as v1.f0_2).H0(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> yd.a_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                when (label) {
                    0 -> {
                        yd.a_2.O(result)
                        val message = argument as String
                        // label is set before logger.d so that, if that call suspends, the resume
                        // takes the branch that returns the resumed value.
                        label = 1
                        val rule = ac.SendRule.b
                        val block = ac.SendBlock(2, null)
                        val logger = ac.Logger.a
                        // Reference to logFailureToLogcat, used when the failure has to be reported.
                        val onFailure = ac.LogFailureToLogcatReference(2, logger, ac.Logger::class.java, "logFailureToLogcat",
                            "logFailureToLogcat(Ljava/lang/String;Z)V", 0, 0)
                        value = logger.d(message, rule, block, ac.BackOff.b, 10, onFailure, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        yd.a_2.O(result)
                        // The resumed result is returned unchanged, so the caller gets logger.d's
                        // value whether or not it suspended.
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
        }
    }
}
