// Firebase's Provider under the name its network clients use.
package providers

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
