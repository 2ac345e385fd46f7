// Compose's focus-event node contract and focus state under the names the code uses: a node is
// told the state when it changes. Only the state's equality is used.
package app.state

interface StateValue

interface StateListener {
    fun onStateChanged(value: StateValue?)
}
