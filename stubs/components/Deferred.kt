// Stand-ins for Firebase components' OptionalProvider (Lazy: its state, EMPTY until provided, and
// the listener waiting for it) and LazySet (Collector: the values once made, the results pending until then).
package components

class Lazy {
    @JvmField
    var state: Any? = EMPTY

    @JvmField
    var listener: providers.Listener? = null

    companion object {
        @JvmField
        val EMPTY: Any = providers.Result { null }
    }
}

class Collector {
    @JvmField
    var values: MutableSet<Any?>? = null

    @JvmField
    val pending = HashSet<providers.Result>()
}
