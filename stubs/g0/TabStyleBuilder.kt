// The paywall library's builder of one tab's style: its stack's style in
// the scope it is run in (the tab's index and the control's style are carried, as the call gives them).
package g0

class TabStyleBuilder(private val index: Int, private val controlStyle: qe.o0_2?, private val builder: qe.k0_2, private val tab: components.Tab) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = builder.f(scope as qe.e0_2, tab.c)
}
