// Stand-ins for the purchases SDK core's products request as the offerings step reads it (its
// configuration and offerings parser) and the customer info event its listeners get.
package purchases.state

interface CallbackState {
    val config: Any?
    val logger: Any?
}

class CustomerInfoEvent(val customerInfo: purchases.CustomerInfo)
