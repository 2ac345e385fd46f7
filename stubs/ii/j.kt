// Kotlin's SuspendLambda under its obfuscated name: a suspend lambda with the given arity whose
// create makes a fresh copy bound to a completion.
package ii

import kotlin.jvm.internal.FunctionBase

abstract class j(private val arityValue: Int, completion: kotlin.coroutines.Continuation<Any?>?) : c_2(completion), FunctionBase<Any?> {
    override val arity: Int
        get() = arityValue

    open fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
