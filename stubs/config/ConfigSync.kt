// Stand-ins for the purchases SDK core's remote config sync: each section (ui_config, workflows)
// refreshed in turn through its loader. At configure the sync's ui_config section refreshes the UI
// config repository and loads its config, logging both; no other section has a repository here.
package config

import app.uiconfig.Found
import app.uiconfig.UiConfigRepository
import logging.LogUtils

interface ConfigSync {
    suspend fun refresh(section: String)

    companion object {
        @JvmStatic
        suspend fun syncSection(sync: ConfigSync, section: String, loader: SectionLoader) = loader(section)
    }
}

class SectionLoader(private val sync: ConfigSync, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(section: Any?): Any? = sync.refresh(section as String)
}

internal class RepositorySync(private val repository: UiConfigRepository, private val config: remoteconfig.PurchasesConfig) : ConfigSync {
    override suspend fun refresh(section: String) {
        if (section != remoteconfig.ConfigTopic.UiConfig.key) return
        val slot = config.uiPartRefreshSlot.incrementAndGet()
        repository.refreshPart(slot)
        LogUtils.handler.debug("[Purchases] - DEBUG", "ui_config refreshed under slot $slot")
        val loaded = repository.loadUiConfig()
        LogUtils.handler.debug("[Purchases] - DEBUG", "ui_config loaded: " + if (loaded is Found) "parts ${loaded.uiConfig.parts.keys}" else loaded)
    }
}
