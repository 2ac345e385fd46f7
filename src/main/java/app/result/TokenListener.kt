package app.result

import appcheckimpl.DefaultAppCheck
import appcheckimpl.TokenChangeListener
import messaging.EventSink
import messaging.StreamHandler

/** Streams each new App Check token of [appCheck] to Dart as `{token}` while Dart listens. */
class TokenListener(private val appCheck: DefaultAppCheck) : StreamHandler {
    private var listener: TokenChangeListener? = null

    override fun onListen(arguments: Any?, events: EventSink) {
        val listener = TokenChangeListener { events.success(mapOf("token" to it.token)) }
        this.listener = listener
        appCheck.addListener(listener)
    }

    override fun onCancel(arguments: Any?) {
        listener?.let(appCheck::removeListener)
        listener = null
    }
}
