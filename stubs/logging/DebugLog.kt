// Firestore's Logger under the name its stream callbacks use.
package logging

object DebugLog {
    @JvmStatic
    fun isEnabled() = util.OptionItem.isLoggable()

    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) = util.OptionItem.log(level, tag, format, *args)
}
