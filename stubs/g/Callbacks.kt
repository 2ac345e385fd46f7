// Stand-ins for androidx.activity's result callback and the registry's callback-and-contract pair.
package g

import android.content.Intent

/** ActivityResultCallback: [c] receives a parsed result. */
fun interface b_2 {
    fun c(result: Any?)
}

/** A registered callback [a] and its contract's result parser [b] (result code and intent to result). */
class e_2(@JvmField val a: b_2?, @JvmField val b: (Int, Intent?) -> Any?)

/** ActivityResultLauncher: [a] launches its request with [input]. */
abstract class c_2 {
    abstract fun a(input: Any?)
}
