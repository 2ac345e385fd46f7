/*
 * Tests a WeakReference against the captured Activity. It returns true when the referent is gone
 * or equals that Activity.
 */
package purchases.util

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class ActivityRefFilter(
    private val activity: Activity,
    private val branch: Int
) : Lambda<Boolean>(1), Function1<WeakReference<*>, Boolean> {

    override fun invoke(ref: WeakReference<*>): Boolean {
        return when (branch) {
            0 -> {
                // A cleared reference counts as a match and returns true before any comparison
                // with the activity.
                ref.get() == null || ref.get() == activity
            }
            else -> {
                ref.get() == null || ref.get() == activity
            }
        }
    }
}
