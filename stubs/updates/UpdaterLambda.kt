// Stand-in for a purchases SDK core lambda under its merged name: kind 20 stores fetched product entitlement mappings in the updater's cache.
package updates

class UpdaterLambda(private val updater: purchases.core.MappingUpdater, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(mappings: Any?): Any? = (updater.cache as cache.MappingCache).store(mappings)
}
