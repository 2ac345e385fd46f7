package callbacks

import kotlin.jvm.internal.Lambda

/** A callback that ListenerHolder keeps as a Lambda (its onChanged and onFailed). */
abstract class ChangeCallback(arity: Int) : Lambda<Any?>(arity)
