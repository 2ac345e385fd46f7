package unnamed

/** The wakelock host API that Dart calls through [WakelockPlusApiSetup]. */
interface Defaults {
    fun toggle(msg: ToggleMessage)
}
