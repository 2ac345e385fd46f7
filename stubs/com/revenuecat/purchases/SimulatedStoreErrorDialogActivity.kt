// Stand-in for the purchases SDK's dialog that a release build configured with a Test Store API key
// shows: it names the (redacted) key and closes when dismissed.
package com.revenuecat.purchases

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle

class SimulatedStoreErrorDialogActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setTitle("Wrong API Key")
            .setMessage("This app is using a Test Store API key: ${intent.getStringExtra("redactedApiKey")}.")
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
