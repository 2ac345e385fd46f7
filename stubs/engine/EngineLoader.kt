// Stand-in for the Flutter embedding's FlutterLoader as the engine holds it: [nativeBridge] is the
// engine's native side.
package engine

import io.flutter.embedding.engine.FlutterJNI

class EngineLoader(@JvmField val nativeBridge: FlutterJNI = FlutterJNI)

/** What holds the engine's loader (FlutterInjector). */
class EngineHolder(@JvmField val loader: Any? = EngineLoader())
