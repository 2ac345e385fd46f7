// Stand-ins for androidx.fragment under the names the fragment lifecycle-callbacks dispatcher
// (MultiCallback kind 1) uses: a fragment (Page), its manager (PageManager) with its host and
// parent fragment, and the host's owner (the activity).
package app.core2

open class Page {
    /** The manager this fragment was added to. */
    @JvmField var manager: PageManager? = null

    fun parentManager(): PageManager = manager ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")
}

/** What hosts fragments: the activity. */
interface PageHostOwner

class PageHost(@JvmField val owner: PageHostOwner)

class PageManager(@JvmField val host: PageHost, @JvmField val parent: Page?) {
    /** The registered fragment lifecycle callbacks, told of each fragment's steps. */
    @JvmField val lifecycleCallbacks = MultiCallback(this)
}
