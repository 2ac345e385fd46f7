// Stand-in for firebase_core's plug-in registry: after Firebase core is initialized again, the
// registered plug-ins are told and the given source completes. No plug-in here registers, so it
// completes at once.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource

object FlutterFirebasePluginRegistry {
    @JvmStatic
    fun a(source: TaskCompletionSource<Any?>) = source.setResult(null)
}
