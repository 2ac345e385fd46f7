package unnamed

/** The toggle call's argument: whether the screen is to stay on. */
data class ToggleMessage(val enable: Boolean?)
