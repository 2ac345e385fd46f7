// The purchases SDK core's level and error under the names this package gives them.
package app.sdk

typealias LogLevel = purchases.LogLevel
typealias PurchasesError = purchases.PurchasesError

/** The purchases SDK core's session as a customer info refresh reads it. */
interface Session {
    val historyStore: HistoryStore
    val resolveLocale: AppStateSource
    fun currentUserId(): String
    fun notifyListener(listener: app.notify.PurchasesListener, changed: Boolean)
}

fun interface HistoryStore {
    fun refresh(appInBackground: Boolean, appUserId: String, context: app.history.FetchContext, allowSharing: Boolean)
}

fun interface AppStateSource {
    fun current(): AppStateSnapshot
}

class AppStateSnapshot(val isBackground: Boolean)
