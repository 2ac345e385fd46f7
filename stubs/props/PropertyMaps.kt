// Stand-in for the purchases SDK core's diagnostics properties: entries without a value are left out.
package props

object PropertyMaps {
    @JvmStatic
    fun toProperties(map: Map<String, Any?>): Map<String, Any?> = map.filterValues { it != null }
}
