// Stand-in for the paywall library's Customer Center activity: its screen shows the customer's
// active entitlements and a Close button; closing hands to app/dispatch2/ThunkDispatcher.kt kind 21
// (RESULT_OK, finish).
package com.revenuecat.purchases.ui.revenuecatui.customercenter

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import base.BaseActivity
import purchases.Purchases

class CustomerCenterActivity : BaseActivity() {
    private val active = mutableStateOf<List<String>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Purchases.getCustomerInfo({}) { info -> active.value = info.entitlements.values.filter { it.isActive }.map { it.identifier } }
        setContent {
            Column {
                Text(if (active.value.isEmpty()) "No active subscriptions" else active.value.joinToString())
                Button(onClick = ::close) { Text("Close") }
            }
        }
    }

    fun close() {
        app.dispatch2.ThunkDispatcher(this, 21).invoke()
    }
}
