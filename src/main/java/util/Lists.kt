package util

/** Message channel replies. */
object Lists {
    /** A success reply: the value alone in a list. */
    @JvmStatic
    fun success(value: Any?): List<Any?> = listOf(value)
}
