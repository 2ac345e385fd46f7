// Stand-in for the paywall library's opening of a link: the first commit's opening in a browser
// (kk.b_2.L); true when an activity took it.
package links

import android.content.Context

object LinkOpener {
    @JvmStatic
    fun open(context: Context, url: String, method: OpenMethod): Boolean {
        var opened = true
        kk.b_2.L(context, url) { opened = false }
        return opened
    }
}
