// Stand-in for androidx.webkit's tagged boundary callbacks: a listener handed across with a tag.
package tasks

class TaggedTask(@JvmField val listener: Any?, @JvmField val tag: Int)
