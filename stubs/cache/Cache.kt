// Stand-in for a Firebase plug-in's static cache of its instances.
package cache

object Cache {
    @JvmField
    val entries = HashMap<Any?, Any?>()
}
