// Stand-in for a purchases SDK core lambda under its obfuscated name: when invoked it hands the
// captured error to the callback through the customer-info helper's dispatch.
package a0

class r_2(private val helper: Any?, private val callback: Any?, private val error: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (helper as xb.a0_2).b { (callback as (Any?) -> Any?)(error) }
}
