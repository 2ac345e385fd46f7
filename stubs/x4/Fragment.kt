// Stand-in for androidx.fragment's Fragment: [n] is the activity that
// hosts it (getActivity), null while it has none.
package x4

import android.app.Activity

open class Fragment {
    @JvmField var host: Activity? = null

    fun n(): Activity? = host
}
