/*
 * Keeps an in-memory UiConfig cache, tagged with refresh slots, and fills it from the ui_config
 * topic's part snapshot. loadUiConfig returns the cached config when there is one. Otherwise it
 * goes through resolveUiPart, whose lambda fetches the parts and stores the result only if its
 * slot is still the current refresh slot. The schedule methods launch refreshPart on a background
 * IO scope, and it skips slots the cache already covers. When no config can be built, resolveParts
 * logs why and reports Unembedded or NotAvailable.
 */
package app.uiconfig

import common.LogLevel
import common.UiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.currentLogHandler
import logging.currentLogLevel
import remoteconfig.ConfigTopic
import remoteconfig.PurchasesConfig
import remoteconfig.UiConfigMemoryCache
import remoteconfig.UiConfigPartMap
import remoteconfig.UiConfigSource
import resolver.resolveUiPart

internal class UiConfigRepository(
    private val purchasesConfig: PurchasesConfig,
) : UiConfigSource {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and the other launched
     * refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val cache = UiConfigMemoryCache()

    override fun scheduleRefresh(slot: Int) {
        scope.launch {
            refreshPart(slot)
        }
    }

    override fun evict(slot: Int) {
        cache.evict(slot)
    }

    /**
     * Does the same as scheduleRefresh. It returns at once, before the refresh has run.
     */
    fun scheduleBackgroundRefresh(slot: Int) {
        scope.launch {
            refreshPart(slot)
        }
    }

    /**
     * Every result other than Found becomes null, so Unembedded, NotAvailable and Failed look the
     * same to callers.
     */
    suspend fun getUiConfig(): UiConfig? = (loadUiConfig() as? Found)?.uiConfig

    /**
     * Sorts out a fetch that built no config. Disabled remote config, or a snapshot holding any
     * part key, gives Unembedded. An absent topic, or one with no part key, gives NotAvailable.
     */
    suspend fun resolveParts(): UiConfigResult {
        if (!purchasesConfig.remoteConfigEnabled) {
            currentLogHandler.error(
                "[Purchases] - ERROR",
                "ui_config is unavailable: remote config is disabled for this SDK configuration.",
                null,
            )
            return UiConfigStatus.Unembedded
        }
        val parts = withContext(purchasesConfig.dispatcher) {
            purchasesConfig.partSnapshotCache.obtain<UiConfigPartMap>(ConfigTopic.UiConfig)
        }
        // A null snapshot gives an empty list. A map holding only "app" gives ["app"], which is
        // logged as 1 of 4.
        val present = PART_KEYS.filter { key -> parts?.containsKey(key) == true }
        if (present.isNotEmpty()) {
            // Checking the level first skips building the message when verbose logging is off.
            if (currentLogLevel <= LogLevel.VERBOSE) {
                currentLogHandler.verbose(
                    "[Purchases] - ${LogLevel.VERBOSE.name}",
                    "The ui_config topic carries ${present.size} of ${PART_KEYS.size} part(s) " +
                        "$present, but they could not be resolved into a UiConfig.",
                )
            }
            return UiConfigStatus.Unembedded
        }
        if (currentLogLevel <= LogLevel.VERBOSE) {
            currentLogHandler.verbose(
                "[Purchases] - ${LogLevel.VERBOSE.name}",
                "The ui_config topic ${if (parts == null) "is absent" else "carries no ui_config part"}; " +
                    "nothing to resolve.",
            )
        }
        return UiConfigStatus.NotAvailable
    }

    suspend fun loadUiConfig(): UiConfigResult {
        (cache.value as UiConfig?)?.let { return Found(it) }
        // A null from resolveUiPart becomes Failed.
        return purchasesConfig.resolveUiPart(UiConfigTopicName) { slot ->
            val uiConfig = fetchParts()
            if (uiConfig != null) {
                // Only cache the result if no newer refresh slot has been issued meanwhile.
                if (purchasesConfig.uiPartRefreshSlot.get() == slot) cache.store(slot, uiConfig)
                Found(uiConfig)
            } else {
                resolveParts()
            }
        } ?: UiConfigStatus.Failed
    }

    suspend fun refreshPart(slot: Int) {
        // Skip the refresh when the cache already holds a config for this slot or a newer one.
        val upToDate = synchronized(cache.lock) {
            // Example: a cache at slot 5 that holds a value skips requests for slots 3 to 5. An
            // empty cache at slot 5 still refreshes.
            cache.slot >= slot && cache.value != null
        }
        if (upToDate) return
        val topic = withContext(purchasesConfig.dispatcher) {
            purchasesConfig.partSnapshotCache.obtain<UiConfigPartMap>(ConfigTopic.UiConfig)
        }
        // With no topic snapshot there is nothing to fetch, and the cache is left unchanged.
        if (topic == null) return
        val refreshed = fetchParts()
        if (refreshed == null) {
            cache.evict(slot)
        } else {
            // This store does not compare the slot with uiPartRefreshSlot, unlike the store in
            // loadUiConfig.
            cache.store(slot, refreshed)
        }
    }

    /**
     * Returns null when remote config is disabled, or when no part key is present even after one
     * forced re-retrieve. Otherwise it builds the config from the PART_KEYS parts.
     */
    suspend fun fetchParts(): UiConfig? {
        if (!purchasesConfig.remoteConfigEnabled) return null
        val cachedParts: UiConfigPartMap? = withContext(purchasesConfig.dispatcher) {
            purchasesConfig.cachedSnapshot(ConfigTopic.UiConfig)
        }
        // A snapshot that carries none of the ui_config parts is fetched again.
        val parts = if (cachedParts != null && PART_KEYS.none { cachedParts.containsKey(it) }) {
            withContext(purchasesConfig.dispatcher) {
                purchasesConfig.partSnapshotCache.retrieve(ConfigTopic.UiConfig, refresh = true)
            }
        } else {
            cachedParts
        }
        // Checked again because the forced retrieve may also return null or a map without any part
        // key.
        if (parts != null && PART_KEYS.any { parts.containsKey(it) }) {
            return withContext(purchasesConfig.dispatcher) {
                purchasesConfig.partSnapshotCache.fetchUiConfigWithParts(ConfigTopic.UiConfig, PART_KEYS) {
                    ConfigTopic.UiConfig.name
                }
            }
        }
        return null
    }

    companion object {
        /**
         * The snapshot counts as carrying ui_config if any one of these keys is present.
         */
        val PART_KEYS = listOf("app", "localizations", "variable_config", "custom_variables")
    }
}
