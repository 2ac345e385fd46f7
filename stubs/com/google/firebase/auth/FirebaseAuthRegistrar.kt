// Stand-in for Firebase Auth's registrar: its component factory makes Firebase Auth for an app
// with the executors it is given.
package com.google.firebase.auth

import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor

class FirebaseAuthRegistrar {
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
