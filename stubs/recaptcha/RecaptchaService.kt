// Stand-in for Play services' reCAPTCHA service: the client's service reads the call's parcel
// (interface token, result binder, request) and answers a token for the request's site key from
// reCAPTCHA Enterprise through the binder.
package recaptcha

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource
import recaptchamodels.RecaptchaRequest

class RecaptchaResultCallback(val kind: Int, private val source: TaskCompletionSource<*>) : Binder() {
    @Suppress("UNCHECKED_CAST")
    fun deliver(result: Any?) = (source as TaskCompletionSource<Any?>).trySetResult(result)
}

class RecaptchaService {
    fun transact(parcel: Parcel, code: Int) {
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        val callback = parcel.readStrongBinder() as RecaptchaResultCallback
        parcel.readInt()
        val request = RecaptchaRequest.createFromParcel(parcel)
        callback.deliver(RecaptchaEnterprise.execute(request.siteKey))
    }
}

class RecaptchaClientImpl : com.google.android.gms.common.internal.GmsClient() {
    private val service = RecaptchaService()

    override fun getService(): Any? = service
}
