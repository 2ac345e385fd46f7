// A method result that records its answer (success) or its error with details, as
// ConfigurableHelper's batch operation result implements it (no caller settles the library).
package results

interface ResultSink {
    fun error(details: Any?, message: String?)

    fun success(result: Any?)
}
