// Stand-in for the paywall library's launcher of a workflow's target screen from an activity.
package launch

import android.app.Activity
import android.content.Intent

interface ActivityLauncher

class DefaultActivityLauncher : ActivityLauncher {
    fun launch(target: Intent, activity: Activity) = activity.startActivity(target)
}
