// Stand-in for a purchases SDK core lambda under its merged name: kind 3 hands a remote config to its manager for the request.
package a0

class i_2(private val manager: rc.f0_2, private val requestId: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? = manager.c(requestId, config)
}
