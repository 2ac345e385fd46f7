// Stand-in for the Flutter engine's callbacks that answer a method call later (a platform view's
// new size after a resize).
package replies

import reply.MethodResult

class ResultForwarder(private val result: MethodResult, private val kind: Int) {
    fun forward(value: Any?) = result.success(value)
}
