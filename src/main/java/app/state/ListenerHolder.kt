/*
 * A mutable holder for eight StateHandler slots, two callbacks and an enabled flag, built on
 * DetailedException. The overrides only store or return fields and call none of the handlers or
 * callbacks. Every field is public, so callers may also set the fields directly without the
 * setters.
 */
package app.state

import callbacks.ChangeCallback
import kotlin.jvm.internal.Lambda

class ListenerHolder : DetailedException {
    @JvmField
    var startHandler: StateHandler? = null

    @JvmField
    var stopHandler: StateHandler? = null

    @JvmField
    var resumeHandler: StateHandler? = null

    @JvmField
    var pauseHandler: StateHandler? = null

    @JvmField
    var errorHandler: StateHandler? = null

    @JvmField
    var cancelHandler: StateHandler? = null

    @JvmField
    var completeHandler: StateHandler? = null

    @JvmField
    var resetHandler: StateHandler? = null

    @JvmField
    var onChanged: Lambda<*>? = null

    @JvmField
    var onFailed: Lambda<*>? = null

    @JvmField
    var enabled = false

    override fun setOnChanged(callback: ChangeCallback) {
        this.onChanged = callback
    }

    override fun setOnFailed(callback: ChangeCallback) {
        this.onFailed = callback
    }

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(v: Boolean) {
        this.enabled = v
    }
}
