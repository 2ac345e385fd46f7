package unnamed

/** The isEnabled reply: whether the screen is kept on. */
data class KeepScreenOnResult(val enabled: Boolean?)
