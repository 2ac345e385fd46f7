// A button's action and its spec (whose value kind 26 hands on) as ads.DispatchLambda's callbacks
// take them; no caller settles more of either than this.
package buttons

interface ButtonAction

interface ButtonSpec {
    val value: Any?
}
