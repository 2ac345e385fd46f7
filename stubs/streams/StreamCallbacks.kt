// Stand-in for Firestore's stream callbacks: the stream ([stream]) whose call they listen to.
package streams

class StreamCallbacks(@JvmField val stream: Any?)
