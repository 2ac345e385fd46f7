package receivers

/** Takes the one answer of a call that answers a value or null. */
fun interface ResultReceiver {
    fun invoke(value: Any?)
}
