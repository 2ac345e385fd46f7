// Firestore's AsyncQueue under the name its delayed task (ads/TaskRunner.kt kind 13) uses.
package worker

typealias WorkQueue = com.google.firebase.firestore.AsyncQueue
