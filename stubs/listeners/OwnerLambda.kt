// A merged lambda that reads its owner, picked by kind; kind 5: the share plug-in's FileProvider
// authority, the package name of its context (SharePlusHandler kind 12's first) with
// ".flutter.share_provider".
package listeners

import android.content.Context

class OwnerLambda(private val owner: ads.SharePlusHandler, private val kind: Int) : () -> String {
    override fun invoke() = (owner.first as Context).packageName + ".flutter.share_provider"
}
