// Stand-in for the paywall library's answer to Dart for one presentation: given once (Z), then
// the presentation is done (Y).
package id

import reply.MethodResult

class PresentationResult(private val result: MethodResult) {
    var done = false
        private set

    fun Z(answer: String) {
        if (!done) result.success(answer)
    }

    fun Y() {
        done = true
    }
}
