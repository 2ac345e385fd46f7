// What an IME action handler completes, under the name the code uses: the signal pending, if any.
package app.measure

fun interface Measurement {
    fun pendingSignal(): Any?
}
