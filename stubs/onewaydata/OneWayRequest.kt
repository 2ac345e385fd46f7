// A one-way Play Billing Play services call's request (DataHolder kind 4), written into its parcel.
package onewaydata

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class OneWayRequest(@JvmField val payload: Bundle = Bundle()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeBundle(payload)

    override fun describeContents() = 0
}
