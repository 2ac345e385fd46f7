// Stand-in for Play services' ListenerHolder.Notifier under its obfuscated name: it is handed the
// listener a holder keeps, to tell it something (h).
package com.google.android.gms.common.api.internal

interface j {
    fun h(listener: Any?)
}

/** A Play services client's status listener under its obfuscated name. */
interface i_2
