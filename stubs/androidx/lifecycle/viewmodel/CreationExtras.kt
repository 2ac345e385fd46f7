// Stand-in for androidx.lifecycle's creation extras (see ../Lifecycle.kt): values by key that a
// factory reads when it makes a view model.
package androidx.lifecycle.viewmodel

open class CreationExtras {
    @JvmField val map = LinkedHashMap<Key<*>, Any?>()

    class Key<T>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?
}
