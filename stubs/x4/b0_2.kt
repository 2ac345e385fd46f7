// Stand-in for the purchases plug-in's result callback under its obfuscated name: v hands Dart
// the result map (MultiCallback's onDataReady).
package x4

interface b0_2 {
    fun v(map: Map<*, *>?)
}
