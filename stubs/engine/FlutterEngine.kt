// Stand-in for the Flutter engine: a messenger and the plug-ins registered on it. Nothing renders
// and no Dart runs; whoever plays Dart's part sends on [messenger].
package engine

import android.app.Activity
import android.content.Context

class FlutterEngine(context: Context? = null) {
    /** The application's context, which plug-ins get on attaching (the engine's plug-in binding). */
    val applicationContext: Context? = context?.applicationContext
    val messenger = EngineMessenger()
    private val plugins = ArrayList<FlutterPlugin>()
    private var binding: ActivityPluginBinding? = null

    /** The engine's own channels, made when it is attached to its activity. */
    var channels: EngineChannels? = null
        private set

    fun add(plugin: FlutterPlugin) {
        plugins.add(plugin)
        plugin.onAttachedToEngine(this)
        binding?.let(plugin::onAttachedToActivity)
    }

    fun attachToActivity(activity: Activity) {
        val binding = ActivityPluginBinding(activity)
        this.binding = binding
        channels = EngineChannels(messenger, binding)
        (activity as? hostapp.HostActivity)?.binding = binding
        (activity as? hostapp.HostActivity)?.engineChannels = channels
        plugins.forEach { it.onAttachedToActivity(binding) }
    }

    fun destroy() {
        if (binding != null) plugins.forEach { it.onDetachedFromActivity() }
        channels?.close()
        (binding?.activity as? hostapp.HostActivity)?.binding = null
        (binding?.activity as? hostapp.HostActivity)?.engineChannels = null
        binding = null
        plugins.forEach { it.onDetachedFromEngine(this) }
        plugins.clear()
    }
}
