// Stand-in for Play services' ListenerHolder.Notifier: it is handed the
// listener a holder keeps, to tell it something (h).
package com.google.android.gms.common.api.internal

interface Notifier {
    fun h(listener: Any?)
}

/** A Play services client's status listener under its obfuscated name. */
interface i_2
