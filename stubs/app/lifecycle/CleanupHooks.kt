// What a plug-in runs when the activity it watches is destroyed (ActivityLifecycleObserver mode 1;
// no caller settles which plug-in).
package app.lifecycle

fun interface CleanupHooks {
    fun cleanup()
}
