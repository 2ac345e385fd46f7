/*
 * The activity serves a pending checkpoint call named by an intent extra. On create, it finds the
 * call registry held by the SDK's orchestrator, creating one if needed, looks up the call and
 * hands itself to it. If the SDK is not configured, the id is missing or the call is gone, it logs
 * a warning and finishes. On destroy, it removes the call from the registry unless the activity is
 * only being recreated for a configuration change.
 */
package com.revenuecat.purchases.ui.revenuecatui.checkpoints

import android.os.Bundle
import android.util.Log
import android.view.Window
import base.BaseActivity
import registry.CallRegistry
import sdk.SdkInstances

public class CheckpointWorkflowActivity : BaseActivity() {

    @JvmField
    var checkpointCallId: String? = null

    @JvmField
    var cache: CallRegistry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val callId = intent.getStringExtra("checkpoint_call_id")
        checkpointCallId = callId
        // Reuse the SDK's registry, creating and storing one on first use.
        val loadedCache: CallRegistry? = if (SdkInstances.isConfigured()) {
            val instance = SdkInstances.sharedInstance()
            synchronized(instance) {
                val orchestrator = instance.orchestrator
                // The outer lock on the instance keeps this read and the store of a new registry
                // together, so callers that also lock the instance cannot each create one.
                synchronized(orchestrator) { orchestrator.checkpointRegistry }
                    ?: CallRegistry(3).also { created ->
                        val owner = instance.orchestrator
                        synchronized(owner) { owner.checkpointRegistry = created }
                    }
            }
        } else {
            null
        }
        cache = loadedCache
        if (callId != null && loadedCache != null) {
            synchronized(loadedCache) {
                loadedCache.get(callId)
            }?.let {
                it.serve(this)
                // Returning here skips the warning and finish below.
                return
            }
        }
        Log.w(
            "[Purchases]",
            "Checkpoint call '$callId' no longer exists. Closing the checkpoint workflow.",
        )
        finish()
    }

    override fun onDestroy() {
        val callId = checkpointCallId
        val loadedCache = cache
        // A recreated activity reads the same id from its intent, so the call has to stay in the
        // registry through a configuration change.
        if (callId != null && loadedCache != null && !isChangingConfigurations) {
            synchronized(loadedCache) {
                loadedCache.remove(callId)
            }
        }
        super.onDestroy()
    }
}
