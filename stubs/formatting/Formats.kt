// Stand-in for the purchases SDK core's log text formatting: the first [count] arguments fill the format, after the prefix already in the builder.
package formatting

object Formats {
    @JvmStatic
    fun appendFormatted(args: Array<Any?>, count: Int, format: String, builder: StringBuilder): String =
        builder.append(String.format(format, *args.copyOf(count))).toString()
}
