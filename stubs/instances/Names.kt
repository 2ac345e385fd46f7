// Firebase's component container under another name, and the instance a registrar hands out.
package instances

typealias Container = com.google.firebase.components.ComponentContainer

class DefaultInstance private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultInstance()
    }
}
