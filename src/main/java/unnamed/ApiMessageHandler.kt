/*
 * Answers incoming wakelock messages, with the variant choosing the operation. Variant 0 applies a
 * toggle request, and any other variant reports whether the window has the keep-screen-on flag.
 * Errors thrown inside the try blocks are turned into failure replies, and every reply goes out
 * through the callback.
 */
package unnamed

import android.app.Activity
import errors.MessageChannelUtils
import hostapp.HostActivity
import messaging.IncomingMessageHandler
import replies.ListCallback
import util.Lists
import wakelock.NoActivityException
import wakelock.WakelockHandler

class ApiMessageHandler(
    val api: Defaults?,
    val variant: Int,
) : IncomingMessageHandler {
    @Suppress("UNCHECKED_CAST")
    override fun handle(
        message: Any?,
        callback: ListCallback,
    ) {
        when (variant) {
            0 -> {
                // The first list element must be a ToggleMessage; this cast runs outside the try,
                // so a malformed message throws to the caller instead of producing a failure
                // reply.
                val toggleMessage = (message as List<Any?>)[0] as ToggleMessage
                val wrapped = try {
                    (api as WakelockHandler).toggle(toggleMessage)
                    Lists.success(null)
                } catch (throwable: Throwable) {
                    MessageChannelUtils.failure(throwable)
                }
                callback.send(wrapped)
            }

            else -> {
                val wrapped = try {
                    // A missing binding throws at the non-null assertion, and a missing activity
                    // throws NoActivityException; the catch sends either one back as a failure.
                    val binding = (api as WakelockHandler).binding!!
                    val activity: Activity = binding.activity as HostActivity? ?: throw NoActivityException()
                    // 0x80 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    val enabled = (activity.window.attributes.flags and 0x80) != 0
                    Lists.success(KeepScreenOnResult(enabled))
                } catch (throwable: Throwable) {
                    MessageChannelUtils.failure(throwable)
                }
                callback.send(wrapped)
            }
        }
    }
}
