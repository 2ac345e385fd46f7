// The cloud_firestore plug-in's classes under the names its tasks use.
package firestoreplugin

typealias FirestoreHolder = messages.AppMessage
typealias CompletionHandle = messages.ReplyCallback
