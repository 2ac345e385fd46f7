// Stand-in for a preferences-backed store and its item, whose keys share a prefix
// (app/lambdas/DispatchLambda.kt 26 removes them all).
package app.prefs

import android.content.SharedPreferences

class PrefsStore(val preferences: SharedPreferences, val keyPrefix: String)

class InheritedInfoItem(val store: PrefsStore)
