// Stand-in for the purchases SDK core's hand-over of a customer info to its listener.
package helpers

object InfoHelpers {
    @JvmStatic
    fun attach(info: purchases.CustomerInfo, callback: (Any?) -> Any?) = callback(info)
}
