// Stand-in for the paywall library's cache of string resources by name: a state (empty until the
// strings are loaded), so that what reads it follows it.
package app.paywall.state

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object StringResourceCache {
    private val strings = mutableStateOf<Map<String, String>>(emptyMap())

    @JvmStatic
    fun byName(): State<Map<String, String>> = strings
}

typealias PaywallState = state.ComponentsState
