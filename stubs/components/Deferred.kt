// Stand-ins for Firebase components' OptionalProvider (Lazy: its state, EMPTY until provided, and
// the listener waiting for it); LazySet is Collector.java.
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
