// Stand-in for androidx.webkit's WebViewStartUpConfig: where WebView starts up in the background
// and which profiles it loads.
package startup

import java.util.concurrent.Executor

class StartUpConfig(@JvmField val executor: Executor, @JvmField val profileNames: Set<String>)
