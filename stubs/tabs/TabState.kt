// Stand-in for the paywall library's state of a tab as its layout reads it: the style of its
// title (a titles.TitleStyle), as a state.
package tabs

interface TabState {
    val titleStyle: androidx.compose.runtime.State<Any?>
}
