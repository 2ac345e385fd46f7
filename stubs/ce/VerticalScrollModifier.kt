// The paywall library's modifier lambda: kind 2 scrolls the
// modifier's content vertically by the scroll state.
package ce

class VerticalScrollModifier(private val state: u.k1_2, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(modifier: Any?): Any? = of.a_2.L(modifier as androidx.compose.ui.Modifier, state)
}
