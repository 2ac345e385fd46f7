// Stand-ins for Play Billing's internal classes under the obfuscated names the code uses: the base
// of an AIDL service proxy (its remote binder b and interface descriptor c; f sends a one-way call
// and recycles the parcel), which Play services' other service proxies share, and the payload type
// a tagged box carries for billing.
package com.google.android.gms.internal.play_billing

import android.os.IBinder
import android.os.Parcel

open class e_2(@JvmField val b: IBinder, @JvmField val c: String) {
    fun f(parcel: Parcel, code: Int) {
        try {
            b.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}

interface u_2
