// Stand-in for what holds the purchases SDK core's error listener of a store connection.
package amazon.billing

interface ErrorListenerHolder {
    fun errorListener(): purchases.ErrorListener?
}
