// Stand-in for the paywall library's state of a legacy template: the package selected.
package app.paywall.state

import androidx.compose.runtime.mutableStateOf
import app.template.PackageState

class TemplateHolder(selection: PackageState?) {
    @JvmField
    val selection = mutableStateOf(selection)
}
