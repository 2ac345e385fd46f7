// The writer of a hybrid model's products into a JSON array (see xb/e1_2.kt): it writes none.
package qe

class j0_2(private val kind: Int, private val model: xb.e1_2, private val source: ve.r_2) : (Any?) -> Any? {
    override fun invoke(array: Any?): Any? = Unit
}
