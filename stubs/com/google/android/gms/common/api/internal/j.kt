// Stand-in for Play services' ListenerHolder.Notifier under its obfuscated name: what a listener
// holder runs with each listener it notifies (the fused location client's location callbacks).
package com.google.android.gms.common.api.internal

interface j {
    fun h(listener: Any?)
}
