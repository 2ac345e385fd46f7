// Stand-in for the purchases SDK core's remote config endpoint: its path (with or without the fallback prefix).
package oc

class ConfigEndpoint(private val name: String) {
    fun path(fallback: Boolean): String = (if (fallback) "/fallback" else "") + "/v1/config/$name"
}
