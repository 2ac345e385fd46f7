// Stand-in for datatransport's lazy suppliers: the value is made on first get.
package suppliers

class LazySupplier(private val make: () -> Any?) {
    private val value by lazy(make)

    fun get(): Any? = value
}
