// Stand-in for the state of a Firestore pipeline execution under its obfuscated name: its pipeline
// ([a]), the completion source ([b]), the results so far ([c]) and the pipeline's holder ([d]).
package oc

import com.google.android.gms.tasks.TaskCompletionSource

class e_2(@JvmField val a: Any?, @JvmField val d: Any?) {
    @JvmField
    val b: Any? = TaskCompletionSource<Any?>()

    @JvmField
    val c: Any? = ArrayList<Any?>()
}
