// A state store that takes an update function (amazon.billing.DispatchReference 2-9); no caller
// settles what it holds.
package store

interface Store {
    fun update(function: (Any?) -> Any?)
}
