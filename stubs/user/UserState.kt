// Android's UserManager check that Firebase makes before reading its stored state.
package user

import android.content.Context
import android.os.UserManager

object UserState {
    @JvmStatic
    fun isUnlocked(context: Context) = context.getSystemService(UserManager::class.java)?.isUserUnlocked ?: true
}
