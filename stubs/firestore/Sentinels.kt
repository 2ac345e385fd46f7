// Stand-ins for Firestore's FieldValue sentinels, its user-facing field path and a document
// reference with its database, under the names the user data reader uses.
package firestore

import model.DatabaseRef

abstract class SentinelValue {
    abstract fun methodName(): String
}

class DeleteValue : SentinelValue() {
    override fun methodName() = "FieldValue.delete"
}

class ServerTimestampValue : SentinelValue() {
    override fun methodName() = "FieldValue.serverTimestamp"
}

class ArrayUnionValue(val elements: List<*>) : SentinelValue() {
    override fun methodName() = "FieldValue.arrayUnion"
}

class ArrayRemoveValue(val elements: List<*>) : SentinelValue() {
    override fun methodName() = "FieldValue.arrayRemove"
}

class IncrementValue(val operand: Number) : SentinelValue() {
    override fun methodName() = "FieldValue.increment"
}

/** The user-facing field path is Firestore's FieldPath. */
typealias UserFieldPath = com.google.firebase.firestore.FieldPath

class DocumentRef(val path: String, val firestore: Owner) {
    class Owner(val databaseRef: DatabaseRef)
}
