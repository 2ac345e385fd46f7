// Stand-in for a purchases SDK core lambda under its merged name: kind 16 takes the customer info
// fetched on app start (nothing more to do with it).
package orchestration

class SessionLambda(private val session: purchases.core.Session, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(info: Any?): Any? = Unit
}
