// A modifier block over an int under the name the paywall library's media uses (kind 4): the
// height of that many dp, here the screen's height.
package app.lambda

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class IntLambda(@JvmField val value: Int, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(modifier: Any?): Any? = (modifier as Modifier).height(Dp(value.toFloat()))
}
