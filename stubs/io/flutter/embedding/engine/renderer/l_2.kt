// Stand-in for the Flutter engine's renderer under its obfuscated name: the listeners told when
// Flutter's UI shows on a surface (a adds one, g removes one). Nothing renders here.
package io.flutter.embedding.engine.renderer

class l_2 {
    @JvmField val uiListeners = ArrayList<Any?>()

    fun a(listener: Any?) {
        uiListeners.add(listener)
    }

    fun g(listener: Any?) {
        uiListeners.remove(listener)
    }
}
