package billing

/** A call from Dart under the name the purchases plug-in's callbacks use. */
typealias CallRequest = channel.MethodCall
