// A screen loader and controller as amazon.billing.DispatchReference calls them (14-18, 21; 24 and
// else); no caller settles what they load or show, so they are the plainest contracts.
package screens

interface ScreenLoader {
    fun load(name: String): Any?
}

interface ScreenController {
    fun onIndexSelected(index: Int)

    fun onItemSelected(item: screenmodels.ScreenItem)
}
