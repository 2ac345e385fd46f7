package io.flutter.plugins.firebase.appcheck

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import debug.DebugSecretProvider

/** Gives App Check's debug provider the debug token that Dart passed to activate. */
class FlutterFirebaseAppRegistrar : ComponentRegistrar, DebugSecretProvider {
    override fun getComponents() = listOf(Component.of(DebugSecretProvider::class.java) { this })

    override fun getDebugSecret(): String? = debugToken

    companion object {
        @JvmStatic
        var debugToken: String? = null
    }
}
