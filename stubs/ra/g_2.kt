// Stand-in for Firestore's User under its obfuscated name: the signed-in user's id, or none.
package ra

class g_2(val uid: String?) {
    fun isAuthenticated() = uid != null

    override fun equals(other: Any?) = other is g_2 && other.uid == uid

    override fun hashCode() = uid?.hashCode() ?: 0
}
