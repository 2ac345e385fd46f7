// Stand-in for Firebase core's component model: registrars give components, each a type and a
// factory that makes it from the app's container.
package com.google.firebase.components

import android.app.Service
import android.content.Intent
import android.os.IBinder

interface ComponentContainer {
    fun <T> get(type: Class<T>): T
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

class Component<T>(val type: Class<T>, val factory: ComponentFactory<out T>) {
    companion object {
        @JvmStatic
        fun <T> of(type: Class<T>, factory: ComponentFactory<out T>) = Component(type, factory)
    }
}

fun interface ComponentRegistrar {
    fun getComponents(): List<Component<*>>
}

/** Holds, in the manifest, the meta-data that names the component registrars. Never started. */
class ComponentDiscoveryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
