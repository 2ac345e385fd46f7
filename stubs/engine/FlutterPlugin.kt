// Stand-in for the Flutter embedding's plug-in contract (FlutterPlugin with ActivityAware).
package engine

interface FlutterPlugin {
    fun onAttachedToEngine(engine: FlutterEngine)

    fun onDetachedFromEngine(engine: FlutterEngine)

    fun onAttachedToActivity(binding: ActivityPluginBinding) {}

    fun onDetachedFromActivity() {}
}
