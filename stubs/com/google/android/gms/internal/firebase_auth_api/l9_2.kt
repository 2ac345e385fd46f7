// Stand-in for an R8-merged class under an obfuscated name whose three fields each use reads as its
// own role: the purchases SDK's dispatcher (b: its executor), its diagnostics file handler (c: its
// preferences; a: its file, which I deletes), and the Scribe channel's holder (b: the input method
// manager, c: the view).
package com.google.android.gms.internal.firebase_auth_api

class l9_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) {
    /** The dispatcher runs the task on its executor (b) after the delay. */
    fun x(task: Runnable, delay: purchasescore.Delay) {
        val executor = b as java.util.concurrent.ScheduledExecutorService
        executor.schedule(task, delay.millis, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The diagnostics file handler deletes its file. */
    fun I() {
        (a as? java.io.File)?.delete()
    }

    companion object {
        /** The dispatcher runs the task on its executor (b). */
        @JvmStatic
        fun y(dispatcher: l9_2, task: Runnable) = (dispatcher.b as java.util.concurrent.Executor).execute(task)
    }
}
