// Stand-in for the purchases SDK core's remote config: topics fetched from the back-end stand-in
// (the `topics` of the `purchases.backend` file) and kept as snapshots of their parts.
package remoteconfig

import backend.Backend
import common.UiConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicInteger

enum class ConfigTopic(val key: String) {
    UiConfig("ui_config");

    fun key() = key
}

typealias UiConfigPartMap = Map<String, Any?>

interface UiConfigSource {
    fun scheduleRefresh(slot: Int)

    fun evict(slot: Int)
}

/** The remote configuration as the back end gives it: its topics, each a map of parts. */
object BackendConfig : configstore.ConfigProvider {
    override fun currentConfig() = Backend.topics()?.let(::UiConfig)
}

/** The last topic snapshot per topic; a miss or a refresh looks the topic up in the back end's configuration (TopicContinuation's lookupTopic, none while remote config is off). */
class PartSnapshotCache(private val enabled: Boolean) {
    private val snapshots = HashMap<ConfigTopic, UiConfigPartMap>()

    private fun fetch(topic: ConfigTopic): UiConfigPartMap? = synchronized(snapshots) {
        app.tasks.TopicContinuation(enabled, BackendConfig).lookupTopic(topic)?.also { snapshots[topic] = it } ?: null.also { snapshots.remove(topic) }
    }

    fun cached(topic: ConfigTopic): UiConfigPartMap? = synchronized(snapshots) { snapshots[topic] }

    @Suppress("UNCHECKED_CAST")
    fun <T> obtain(topic: ConfigTopic): T? = (cached(topic) ?: fetch(topic)) as T?

    fun retrieve(topic: ConfigTopic, refresh: Boolean): UiConfigPartMap? = if (refresh) fetch(topic) else obtain(topic)

    fun fetchUiConfigWithParts(topic: ConfigTopic, keys: List<String>, name: () -> String): UiConfig? {
        val parts = obtain<UiConfigPartMap>(topic) ?: return null
        return UiConfig(keys.filter { parts.containsKey(it) }.associateWith { parts[it] })
    }
}

class PurchasesConfig(val remoteConfigEnabled: Boolean, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    val uiPartRefreshSlot = AtomicInteger()
    val partSnapshotCache = PartSnapshotCache(remoteConfigEnabled)

    fun cachedSnapshot(topic: ConfigTopic): UiConfigPartMap? = partSnapshotCache.cached(topic)
}

/** The config last resolved, with the refresh slot it was stored under. */
class UiConfigMemoryCache {
    val lock = Any()
    var slot = 0
        private set
    var value: Any? = null
        private set

    fun store(slot: Int, config: Any) = synchronized(lock) {
        this.slot = slot
        value = config
    }

    /** Drops the config stored under [slot] or an older one. */
    fun evict(slot: Int) = synchronized(lock) {
        if (this.slot <= slot) value = null
    }
}
