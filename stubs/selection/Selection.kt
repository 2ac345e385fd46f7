// Stand-in for the paywall library's choice a workflow step makes: a target screen to open.
package selection

import android.content.Intent

sealed interface Selection

class TargetSelection(@JvmField val target: Intent) : Selection
