/*
 * Gives empty bodies to four of the Application.ActivityLifecycleCallbacks methods, so
 * implementers only override the remaining callbacks they need.
 */
package purchases.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityLifecycleListener :
    Application.ActivityLifecycleCallbacks {

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
