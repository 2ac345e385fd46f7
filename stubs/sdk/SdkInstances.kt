// Stand-in for the purchases SDK's shared instance as the checkpoint screen sees it: configured
// once purchases is, and holding the registry of checkpoint calls.
package sdk

import registry.CallRegistry

object SdkInstances {
    private val shared = SdkInstance()

    fun isConfigured(): Boolean = purchases.Purchases.store != null

    fun sharedInstance(): SdkInstance = shared
}

class SdkInstance {
    val orchestrator = Orchestrator()
}

class Orchestrator {
    var checkpointRegistry: CallRegistry? = null
}
