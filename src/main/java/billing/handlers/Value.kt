package billing.handlers

/** An error as the plug-in hands it to Dart: its message, its code and the details map. */
class Value(val message: String, val code: Int, val info: Map<String, Any?>)
