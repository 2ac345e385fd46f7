// Stand-in for datatransport's factories: each gives its value on get.
package injection

interface InstanceFactory<T> {
    fun get(): T
}
