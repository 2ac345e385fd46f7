/*
 * Runs one of two lifecycle jobs, chosen by which secondary constructor built the instance, and
 * keeps its inputs in the untyped `callback` and `flag` fields. In mode 0, the created, started
 * and resumed callbacks each try to clear an `AtomicBoolean` that other code must first raise.
 * Whichever callback clears it calls `onAppForegrounded`, so the helper is told only once per
 * raise. In mode 1, the observer waits for one specific activity to be destroyed and then runs its
 * `CleanupHooks`. Every other callback does nothing in both modes.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.internal.helpers.ConfigurableHelper
import app.lifecycle.CleanupHooks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * `mode` decides how `callback` and `flag` are cast. Mode 0 expects a `ConfigurableHelper` and an
 * `AtomicBoolean`, and any other mode expects a `CleanupHooks` and an `Activity`, so the fields
 * must match the mode.
 */
class ActivityLifecycleObserver private constructor(
    @JvmField val mode: Int,
    @JvmField val callback: Any,
    @JvmField val flag: Any,
) : Application.ActivityLifecycleCallbacks {
    constructor(
        trigger: ConfigurableHelper,
        foregrounding: AtomicBoolean,
    ) : this(mode = 0, callback = trigger, flag = foregrounding)

    constructor(
        activity: Activity,
        cleanupHooks: CleanupHooks,
    ) : this(mode = 1, callback = cleanupHooks, flag = activity)

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                // `compareAndSet(true, false)` lets only the first of these callbacks after a
                // raise fire: if the flag is true and an activity is started and then resumed,
                // `onActivityStarted` calls the helper and `onActivityResumed` sees false and
                // skips it.
                if ((flag as AtomicBoolean).compareAndSet(true, false)) {
                    (callback as ConfigurableHelper).onAppForegrounded()
                }
            }
            else -> Unit
        }
    }

    private fun onForegroundActivity(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun onBackgroundActivity(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun onActivityEnded(activity: Activity) = Unit

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        when (mode) {
            0 -> {
                if ((flag as AtomicBoolean).compareAndSet(true, false)) {
                    (callback as ConfigurableHelper).onAppForegrounded()
                }
            }
            else -> Unit
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> Unit
            else -> {
                // The check compares references with `===`, so only the activity passed to the
                // constructor triggers cleanup, and the destruction of any other activity is
                // ignored.
                if (activity === flag as Activity) {
                    (callback as CleanupHooks).cleanup()
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
                if ((flag as AtomicBoolean).compareAndSet(true, false)) {
                    (callback as ConfigurableHelper).onAppForegrounded()
                }
            }
            else -> Unit
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun onActivitySaved(activity: Activity, outState: Bundle) = Unit

}
