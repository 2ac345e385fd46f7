/*
 * Maps one input according to branch. Branch 0 parses a string into a JSONObject. Branches 1 to 3
 * pass an image, video or icon component's source to PaywallUtils.v, and branches 4 and 5 pass a
 * stack or container background to PaywallUtils.u. The companion holds one shared instance per
 * branch.
 */
package purchases.util

import components.ContainerComponent
import components.IconComponent
import components.ImageComponent
import components.StackComponent
import components.VideoComponent
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import o1.b_2 as PaywallUtils

class ResponseMapper(
    arity: Int,
    private val branch: Int
) : Lambda<Any>(arity), Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        return when (branch) {
            // Malformed JSON makes the JSONObject constructor throw JSONException, and a
            // non-String input fails the cast first.
            0 -> JSONObject(input as String)
            1 -> {
                val uris = (input as ImageComponent).source
                PaywallUtils.v(uris)
            }
            2 -> {
                val uris = (input as VideoComponent).source
                PaywallUtils.v(uris)
            }
            3 -> {
                val uris = (input as IconComponent).source
                PaywallUtils.v(uris)
            }
            4 -> {
                val header = (input as StackComponent).background
                // A null background yields an empty set of Uri, and PaywallUtils.u is not called.
                header?.let { PaywallUtils.u(it) } ?: emptySet<android.net.Uri>()
            }
            else -> {
                val header = (input as ContainerComponent).background
                header?.let { PaywallUtils.u(it) } ?: emptySet<android.net.Uri>()
            }
        }
    }

    companion object {
        @JvmField
        val jsonParser = ResponseMapper(1, 0)

        @JvmField
        val imageUris = ResponseMapper(1, 1)

        @JvmField
        val videoUris = ResponseMapper(1, 2)

        @JvmField
        val iconUris = ResponseMapper(1, 3)

        @JvmField
        val stackUris = ResponseMapper(1, 4)

        @JvmField
        val containerUris = ResponseMapper(1, 5)
    }

}
