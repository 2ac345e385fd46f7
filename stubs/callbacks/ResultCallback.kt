// Stand-in for the purchases SDK core's listener of a web redemption's outcome.
package callbacks

fun interface ResultCallback {
    fun handleResult(result: Defaults)
}

/** The same listener, under the name the redemption path gives it. */
typealias Handler = ResultCallback
