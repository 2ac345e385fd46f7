// Stand-in for the purchases SDK core's identity as the Block Store backup reads it: the current app
// user id, and whether an id is one the SDK made up for an anonymous user.
package identity

fun interface UserIdentity {
    fun currentUserId(): String

    companion object {
        @JvmStatic
        fun isAnonymousId(appUserId: String) = jd.AnonymousIds.b(appUserId)
    }
}
