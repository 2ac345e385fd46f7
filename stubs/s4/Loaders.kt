// Stand-ins for emoji2's font-request loader under its obfuscated names: emojiload.FontRequestLoader is the loader, l_2 the
// callback that shuts the loading executor down once the loader answers.
package s4

import emoji.MetadataStore
import java.util.concurrent.ThreadPoolExecutor

class l_2(private val callback: oc.l0_2, private val executor: ThreadPoolExecutor) : oc.l0_2() {
    override fun onLoaded(store: MetadataStore) {
        try { callback.onLoaded(store) } finally { executor.shutdown() }
    }

    override fun onFailed(error: Throwable) {
        try { callback.onFailed(error) } finally { executor.shutdown() }
    }
}
