// Stand-in for the purchases SDK core's error when its work is asked of after shutdown.
package errors

class ShutdownException(message: String? = null) : IllegalStateException(message)
