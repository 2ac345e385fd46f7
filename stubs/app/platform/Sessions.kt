// A session's scope and a pending slot (see app/binding/Plain.kt: their family no caller settles).
package app.platform

class SessionHandle(val scope: kotlinx.coroutines.CoroutineScope)

class PendingHolder {
    var pending: Any? = null
}
