// Kotlin's COROUTINE_SUSPENDED marker under the holder name the first commit uses.
package coroutines

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
