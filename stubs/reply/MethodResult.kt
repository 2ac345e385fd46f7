// Stand-in for the Flutter engine's MethodChannel.Result: the one answer to a method call.
package reply

interface MethodResult {
    fun success(result: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun notImplemented()
}
