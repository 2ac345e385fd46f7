// Compose's layer blocks under the obfuscated name the compiled code uses: kind 1 sets the layer's
// alpha to the value of [state].
package o0

class g_2(@JvmField val state: androidx.compose.runtime.State<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as androidx.compose.ui.graphics.GraphicsLayerScope).alpha = (state.value as Number).toFloat()
    }
}
