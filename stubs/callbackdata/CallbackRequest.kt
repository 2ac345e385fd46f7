// A Play Billing Play services call's request (DataHolder kind 16), written into the call's parcel.
package callbackdata

import android.os.Parcel
import android.os.Parcelable

class CallbackRequest(@JvmField val payload: android.os.Bundle = android.os.Bundle()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeBundle(payload)

    override fun describeContents() = 0
}

