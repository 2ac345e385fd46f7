package firebase.bridge

/** The shared defaults that Constants exposes. */
object Defaults
