// Compose's weak reference to a node under the obfuscated name the compiled code uses.
package b2

class g2<T>(referent: T) : java.lang.ref.WeakReference<T>(referent)
