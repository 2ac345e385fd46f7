// Stand-in for a purchases plug-in lambda: kind 1 answers the pending call with the value.
package gd

class PendingResultCallback(private val callback: xf.PendingResult, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback.a.b(value)
}
