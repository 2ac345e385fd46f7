// Stand-in for the purchases SDK core's remote-config part resolver: runs a resolution under a new
// refresh slot; a failure gives null.
package resolver

import logging.currentLogHandler
import remoteconfig.PurchasesConfig

suspend fun <T> PurchasesConfig.resolveUiPart(topicName: () -> String, block: suspend (Int) -> T): T? {
    val slot = uiPartRefreshSlot.incrementAndGet()
    return try {
        block(slot)
    } catch (e: Exception) {
        currentLogHandler.error("[Purchases] - ERROR", "Resolving ${topicName()} failed.", e)
        null
    }
}
