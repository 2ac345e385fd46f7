// Stand-in for Firebase Auth's dependencies: the heart beat and App Check providers its requests use.
package authdeps

import com.google.firebase.inject.Provider

class AuthDependencies(
    @JvmField val heartBeatProvider: Provider<Any?>,
    @JvmField val appCheckProvider: Provider<Any?>,
)
