// Stand-in for the paywall library's state of a sticky footer: its margin in dp, as a state.
package theme

class FooterState(@JvmField val marginState: androidx.compose.runtime.State<Any?>)
