// Stand-in for Firebase Auth's back end callback adapter (kind 17): a failure goes to [callback] as a status.
// androidx.fragment's activity result callback (kind 4, its fragment as target) shares the name.
package gmscommon

import com.google.android.gms.internal.firebase_auth_api.a0_2
import com.google.android.gms.internal.firebase_auth_api.i0_2
import com.google.android.gms.internal.firebase_auth_api.BackendCallback

class HandleAdapter(private val owner: Any?, private val callback: a0_2?, private val flag: Boolean, private val kind: Int) : BackendCallback {
    @JvmField
    var target: Any? = null

    constructor(kind: Int, owner: Any?, target: Any?) : this(owner, null, false, kind) {
        this.target = target
    }

    override fun l(response: i0_2) {}

    override fun zza(message: String) {
        callback?.a(auth.StatusMapper.fromErrorMessage(message))
    }
}
