// Compose's state factory, holder and disposable effect scope under the names the code uses in
// this package.
package runtime

typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope

object Composables {
    @JvmStatic
    fun <T> stateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}

typealias SnapshotMutableState = androidx.compose.runtime.MutableState<Any?>

/** The composer's marker for a slot that holds nothing yet. */
object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

object SnapshotStates {
    @JvmStatic
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}

/** Something the SDK refreshes (update(0): now). */
fun interface Refresher {
    fun update(delay: Int)
}
