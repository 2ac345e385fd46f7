// Stand-ins for the purchases SDK core's remote config manager: a request's generation (only the
// newest may replace the configuration), where a configuration came from, and what is asked.
package config

interface RemoteConfigManager {
    val lock: Any
    val generation: java.util.concurrent.atomic.AtomicInteger
    fun applyConfig(origin: ConfigOrigin, config: RemoteConfig, response: network.HttpResult, date: java.util.Date)
    fun finish(generation: Int)
    fun fetchConfig(request: ConfigRequest, topics: Collection<*>): Any?
}

enum class ConfigOrigin { NETWORK, CACHE }

class ConfigRequest(val appUserId: String)
