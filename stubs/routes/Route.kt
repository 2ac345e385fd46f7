// A route whose path a request is built from (amazon.billing.DispatchReference 23).
package routes

interface Route {
    fun path(): String
}
