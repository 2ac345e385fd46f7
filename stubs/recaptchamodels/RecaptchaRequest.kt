// Stand-in for Play services' reCAPTCHA request: the site key and the action a token is for.
package recaptchamodels

import android.os.Parcel
import android.os.Parcelable

class RecaptchaRequest(val siteKey: String, val action: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteKey)
        parcel.writeString(action)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecaptchaRequest> {
        override fun createFromParcel(parcel: Parcel) = RecaptchaRequest(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<RecaptchaRequest>(size)
    }
}
