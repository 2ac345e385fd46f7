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

/** The last topic snapshot per topic; a miss or a refresh asks the back end. */
class PartSnapshotCache {
    private val snapshots = HashMap<ConfigTopic, UiConfigPartMap>()

    private fun fetch(topic: ConfigTopic): UiConfigPartMap? = synchronized(snapshots) {
        Backend.topic(topic.key)?.also { snapshots[topic] = it } ?: null.also { snapshots.remove(topic) }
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
    val partSnapshotCache = PartSnapshotCache()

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
