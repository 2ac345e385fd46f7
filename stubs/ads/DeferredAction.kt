// An action that ads/TaskRunner.kt's kind 0 runs when posted; no caller settles what it does, so it
// is the plainest contract.
package ads

fun interface DeferredAction {
    fun invoke()
}
