// A success listener that hands the result to a callback, under the obfuscated name the code uses.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnSuccessListener

class n_2(private val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
