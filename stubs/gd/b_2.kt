// Stand-in for a purchases plug-in lambda under its merged name: kind 1 answers the pending call with the value.
package gd

class b_2(private val callback: xf.PendingResult, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback.a.b(value)
}
