// Stand-in for Apache Tika's Metadata (see ExternalParser beside it): names with their values.
package org.apache.tika.metadata

class Metadata {
    private val values = LinkedHashMap<String, MutableList<String>>()

    fun add(name: String, value: String) {
        values.getOrPut(name) { ArrayList() }.add(value)
    }

    fun get(name: String): String? = values[name]?.firstOrNull()
}
