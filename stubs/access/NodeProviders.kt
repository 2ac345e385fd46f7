// Compose's accessibility node providers for its Android view (API 26 on, and before) and the
// node info they hand out, as the merged DataHolder makes them; the provider answers no nodes here.
package access

class NodeInfo

open class NodeProviderLegacy(@JvmField val owner: Any?)

class NodeProviderApi26(owner: Any?) : NodeProviderLegacy(owner)
