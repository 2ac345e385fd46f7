// Stand-in for Firebase Auth's registrar: Firebase Auth for an app, made by the first commit's
// component factory (ads/SharePlusHandler.kt's create) with the executors it is given, and the
// heart beat and App Check providers that its requests use.
package com.google.firebase.auth

import appcheckimpl.DefaultAppCheck
import authdeps.AuthDependencies
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor

class FirebaseAuthRegistrar : ComponentRegistrar {
    @Suppress("UNCHECKED_CAST")
    override fun getComponents(): List<Component<*>> {
        val executor = Qualified(Executor::class.java, Executor::class.java)
        return listOf(
            Component.of(FirebaseAuth::class.java, ads.SharePlusHandler(executor, executor, executor, executor, executor, 0) as ComponentFactory<FirebaseAuth>),
            Component.of(AuthDependencies::class.java) { container ->
                val appCheck = container.get(DefaultAppCheck::class.java)
                AuthDependencies(Provider { heartbeat.DefaultHeartBeatSource(appCheck.application.applicationContext, appCheck.executor, "fire-auth") }, Provider { appCheck })
            },
        )
    }

    companion object {
        @JvmStatic
        fun `_lambda$getComponents$0`(
            background: Qualified<Executor>,
            blocking: Qualified<Executor>,
            lightweight: Qualified<Executor>,
            scheduled: Qualified<Executor>,
            ui: Qualified<Executor>,
            container: ComponentContainer,
        ): Any = FirebaseAuth(container.get(FirebaseApp::class.java))
    }
}
