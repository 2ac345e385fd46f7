package app.lambdas

import kotlin.jvm.internal.Lambda

/** Keeps a zero-argument function, held as its [Lambda] implementation. */
class FunctionHolder(actionType: () -> Any?) {
    /**
     * Throws ClassCastException at construction unless the function is a Lambda subclass.
     */
    @JvmField
    val function: Lambda<*> = actionType as Lambda<*>
}
