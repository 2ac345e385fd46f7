// Stand-ins for the purchases SDK core's customer info listener and the lambda that calls it (kind 1: with the info).
package listener

fun interface InfoListener {
    fun onReceived(customerInfo: purchases.CustomerInfo)
}

class ListenerLambda(private val listener: InfoListener, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(info: Any?): Any? = listener.onReceived(info as purchases.CustomerInfo)
}
