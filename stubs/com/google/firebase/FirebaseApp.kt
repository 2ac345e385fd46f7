// Stand-in for Firebase core's FirebaseApp: named apps with their options and their components.
// The components come from the registrars that the manifest lists on ComponentDiscoveryService
// (meta-data "com.google.firebase.components:<class>"), as Firebase finds them; each is made once
// per app, on first use.
package com.google.firebase

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.inject.Provider

class FirebaseApp private constructor(
    val applicationContext: Context,
    val name: String,
    val options: FirebaseOptions,
) : ComponentContainer {
    private val components = HashMap<Class<*>, Component<*>>()
    private val instances = HashMap<Class<*>, Any?>()
    private var deleted = false

    /** Whether automatic data collection is on (the manifest's default: on). */
    class DataCollectionSettings {
        @JvmField
        var enabled = true
    }

    @JvmField
    val settingsProvider: Provider<DataCollectionSettings> = DataCollectionSettings().let { settings -> Provider { settings } }

    init {
        val info = applicationContext.packageManager.getServiceInfo(
            ComponentName(applicationContext, ComponentDiscoveryService::class.java),
            PackageManager.GET_META_DATA,
        )
        for (key in info.metaData?.keySet().orEmpty()) {
            if (!key.startsWith("com.google.firebase.components:")) continue
            val registrar = Class.forName(key.substringAfter(':')).getDeclaredConstructor().newInstance() as ComponentRegistrar
            for (component in registrar.getComponents()) components[component.type] = component
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>): T {
        ensureActive()
        when (type) {
            FirebaseApp::class.java -> return this as T
            Context::class.java -> return applicationContext as T
            FirebaseOptions::class.java -> return options as T
        }
        val component = components[type] ?: throw IllegalArgumentException("No component for $type")
        synchronized(instances) {
            if (type in instances) return instances[type] as T
        }
        val instance = component.factory.create(this)
        synchronized(instances) {
            return instances.getOrPut(type) { instance } as T
        }
    }

    fun <T> getComponent(type: Class<T>): T = get(type)

    fun ensureActive() = check(!deleted) { "FirebaseApp was deleted" }

    fun delete() {
        synchronized(apps) {
            if (deleted) return
            deleted = true
            apps.remove(name)
        }
    }

    override fun toString() = "FirebaseApp{name=$name}"

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = HashMap<String, FirebaseApp>()
        private var process: Context? = null

        /**
         * The apps of this process. Firebase makes the default one from the app's resources when the
         * process starts (FirebaseInitProvider); here it is made on first use. A new Application
         * (a new process, as a test starts one) starts with no apps.
         */
        private fun registry(): HashMap<String, FirebaseApp> {
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            if (application !== process) {
                apps.clear()
                process = application
                FirebaseOptions.fromResource(application)?.let { apps[DEFAULT_APP_NAME] = FirebaseApp(application, DEFAULT_APP_NAME, it) }
            }
            return apps
        }

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) {
            registry()[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist. Available app names: ${apps.keys.joinToString()}")
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)

        /** getInstance(name), under the names firebase_core's delete and Firebase Auth's user store use. */
        @JvmStatic
        fun get(name: String): FirebaseApp = getInstance(name)

        @JvmStatic
        fun named(name: String): FirebaseApp = getInstance(name)

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp = synchronized(apps) {
            check(name !in registry()) { "FirebaseApp name $name already exists!" }
            FirebaseApp(context.applicationContext ?: context, name, options).also { apps[name] = it }
        }
    }
}
