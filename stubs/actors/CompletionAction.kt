// What DataStore's actor runs when its scope completes: told the cause, if any.
package actors

typealias CompletionAction = (Throwable?) -> Unit
