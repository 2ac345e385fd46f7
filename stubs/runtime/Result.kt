// Kotlin's Result as the pigeon reply adapters read it: a value, or a Failure holding what was thrown.
package runtime

class Result(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception

        /** [exceptionOrNull] under the name the other reply adapter calls. */
        @JvmStatic
        fun exceptionOf(value: Any?): Throwable? = exceptionOrNull(value)

        @JvmStatic
        fun success(value: Any?) = Result(value)

        @JvmStatic
        fun failure(exception: Throwable) = Result(Failure(exception))
    }
}

class Failure(@JvmField val exception: Throwable)
