package app.state

import callbacks.ChangeCallback

/** A node whose values the state lambdas resolve by index (SimpleLambda kind 2, CallbackLambda kind 0). */
interface StateNode {
    fun resolve(index: Int): Any?
}

/** The argument that SimpleLambda's no-op kinds 0 and 1 take. */
interface StateScope

/** A handler that ListenerHolder keeps for one event; nothing calls a member of it. */
interface StateHandler

/** What ListenerHolder offers: change and failure callbacks, and whether it is enabled. */
interface DetailedException {
    fun setOnChanged(callback: ChangeCallback)

    fun setOnFailed(callback: ChangeCallback)

    fun isEnabled(): Boolean

    fun setEnabled(v: Boolean)
}
