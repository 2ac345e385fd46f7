// Stand-in for the Flutter embedding's handle of a running engine, as a plug-in keeps it.
package flutterhost

class EngineHandle(@JvmField val engine: engine.FlutterEngine)
