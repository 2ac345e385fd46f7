// Stand-in for a purchases SDK core lambda under its merged name: kind 4 hands a remote config error to its manager for the request.
package h1

class j(private val manager: rc.f0_2, private val requestId: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = manager.d(requestId, error as purchases.PurchasesError)
}
