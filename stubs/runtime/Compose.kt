// Compose runtime types under the names the code uses in this package.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias State = androidx.compose.runtime.State<Any?>
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ValueHolder = androidx.compose.runtime.State<Any?>

/** String building as compiled code finishes a message: [prefix] with [text] and [end] appended. */
object StringUtil {
    @JvmStatic
    fun finish(prefix: StringBuilder, text: String?, end: Char) = prefix.append(text).append(end).toString()
}

/** What the Compose host runs outside a frame. */
typealias OutOfFrameAction = () -> Any?
