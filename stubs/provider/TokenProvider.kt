// Stand-in for App Check's AppCheckProvider: gives a fresh App Check token.
package provider

import apptoken.AppToken
import com.google.android.gms.tasks.Task

interface TokenProvider {
    fun getToken(): Task<AppToken>
}
