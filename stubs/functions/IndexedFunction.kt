// Stand-in for a purchases SDK core function under its merged name: kind 25 names a remote file by its URL.
package functions

class IndexedFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(url: Any?): Any? = Integer.toHexString(url.toString().hashCode())
}
