// Kotlin's coroutine intrinsics under their obfuscated name.
package hi

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
