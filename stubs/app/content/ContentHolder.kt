// A holder under the name a merged coroutine (SuspendTaskContinuation 0) rebuilds from its
// content's snapshot; no caller settles more than that: the content keeps a value, its snapshot is
// that value, and restoring makes new content of it.
package app.content

class ContentHolder(@JvmField var content: Content) {
    class Content(@JvmField val value: Any?) {
        fun snapshot(): Any? = value
    }

    companion object {
        @JvmStatic
        fun restore(snapshot: Any?) = Content(snapshot)
    }
}
