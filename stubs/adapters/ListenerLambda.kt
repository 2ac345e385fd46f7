// Stand-in for a purchases SDK core lambda under its merged name: kind 11 tells the in-app messages
// listener that a message was shown.
package adapters

class ListenerLambda(private val listener: purchases.Measurement, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = listener.onMessageShown(result)
}
