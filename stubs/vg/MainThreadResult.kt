// Stand-in for the Flutter engine's MethodChannel.Result as plug-ins hand it to their worker
// threads: each answer is posted to the main thread, as the engine requires.
package vg

import android.os.Handler
import android.os.Looper
import reply.MethodResult

class MainThreadResult(private val result: MethodResult) {
    private val main = Handler(Looper.getMainLooper())

    fun success(value: Any?) {
        main.post { result.success(value) }
    }

    fun error(code: String, message: String?, details: Any?) {
        main.post { result.error(code, message, details) }
    }
}
