// Stand-in for Firestore's User: the signed-in user's id, or none.
package ra

class User(val uid: String?) {
    fun isAuthenticated() = uid != null

    override fun equals(other: Any?) = other is User && other.uid == uid

    override fun hashCode() = uid?.hashCode() ?: 0
}
