// Stand-in for the purchases SDK core's coroutine defaults: a failing download does not cancel the others.
package scopes

object ScopeDefaults {
    @JvmField
    val context: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.SupervisorJob()
}
