// Firebase's Provider under another name that the code uses.
package inject

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
