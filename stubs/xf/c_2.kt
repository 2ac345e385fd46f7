// Stand-in for a Flutter plug-in under its obfuscated name, as its posted calls to Dart read it:
// [b] is its method channel, null once the plug-in left the engine.
package xf

class c_2 {
    @JvmField var b: channels.Channel? = null
}
