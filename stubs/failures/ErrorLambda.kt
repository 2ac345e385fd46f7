// Stand-in for a purchases SDK core lambda under its merged name: kind 1 logs a failed product entitlement mappings update.
package failures

class ErrorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = logging.LogUtils.handler.error("[Purchases] - ERROR", "Error updating product entitlement mappings: $error", null)
}
