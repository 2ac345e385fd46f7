// Stand-in for App Check's AppCheckProvider: gives a fresh App Check token, limited-use or not.
package provider

import apptoken.AppToken
import com.google.android.gms.tasks.Task

interface TokenProvider {
    /** A limited-use token: what the first commit's getLimitedUseAppCheckToken (FirebaseAppCheckHandler 5) asks for. */
    fun getToken(): Task<AppToken> = getToken(true)

    fun getToken(limitedUse: Boolean): Task<AppToken>
}
