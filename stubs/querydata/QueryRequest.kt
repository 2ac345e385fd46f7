// A Play Billing query through Play services (DataHolder kind 21), written into the call's parcel.
package querydata

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class QueryRequest(@JvmField val payload: Bundle = Bundle()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeBundle(payload)

    override fun describeContents() = 0
}
