// Stand-in for datatransport's instance factory: hands out the instance it holds.
package common

class InstanceSupplier(private val instance: Any?) {
    fun get(): Any? = instance
}
