// Compose's ScrollState under the obfuscated name the compiled code uses: the scroll position
// ([a]), its largest value ([d]), and the fraction of a pixel not yet scrolled ([e]).
package u

import androidx.compose.runtime.MutableIntState

class k1_2(initial: Int) {
    @JvmField
    val a = MutableIntState(initial)

    @JvmField
    val d = MutableIntState(Int.MAX_VALUE)

    @JvmField
    var e = 0f

    val value get() = a.intValue
    val maxValue get() = d.intValue
}
