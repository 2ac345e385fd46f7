package unnamed

/** String joins shared by the message channel replies. */
object Strings {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** Gives `prefix + cause + mid + trace`, as in "Cause: <cause>, Stacktrace: <trace>". */
    @JvmStatic
    fun concat(prefix: String, mid: String, trace: String, cause: Any?): String = prefix + cause + mid + trace

    /** The same join under the name the App Check replies use. */
    @JvmStatic
    fun format(prefix: String, mid: String, trace: String, cause: Any?): String = concat(prefix, mid, trace, cause)
}
