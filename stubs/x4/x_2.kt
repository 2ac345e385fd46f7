// Stand-in for androidx.fragment's Fragment under its obfuscated name: [n] is the activity that
// hosts it (getActivity), null while it has none.
package x4

import android.app.Activity

open class x_2 {
    @JvmField var host: Activity? = null

    fun n(): Activity? = host
}
