// Stand-in for Firebase Auth's logger: its tag.
package authlog

class TaggedLogger(@JvmField val tag: String)
