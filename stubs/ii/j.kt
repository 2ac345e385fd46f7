// Kotlin's SuspendLambda under its obfuscated name: a suspend lambda with the given arity whose
// create makes a fresh copy bound to a completion.
package ii

import kotlin.jvm.internal.FunctionBase

abstract class j(private val arityValue: Int, completion: gi.c_2?) : c_2(completion), FunctionBase<Any?> {
    override val arity: Int
        get() = arityValue

    open fun create(value: Any?, completion: gi.c_2): gi.c_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
