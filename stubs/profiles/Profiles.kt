// Stand-ins for androidx.webkit's profile support: the feature checks, the profile store and the
// converter of framework objects. Profiles need the provider's MULTI_PROFILE feature; the WebView
// provider stand-in has none, so the store and converter refuse as androidx.webkit does.
package profiles

import app.util.AppUtils

class Feature(private val name: String) {
    fun isSupported(): Boolean = AppUtils.isFeatureEnabled(name)
}

object FeatureChecks {
    @JvmField val multiProfile = Feature("MULTI_PROFILE")
    @JvmField val deleteBrowsingData = Feature("DELETE_BROWSING_DATA")

    @JvmStatic
    fun unsupported() = UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
}

/** The provider's profile store; [boundary] is its boundary object. */
class ProfileStoreAccess private constructor(@JvmField val boundary: Any) {
    companion object {
        @JvmStatic
        fun getInstance(): ProfileStoreAccess = throw FeatureChecks.unsupported()
    }
}

/** The provider's converter of framework objects to boundary objects. */
class ConverterHolder private constructor() {
    val converter: Any get() = throw FeatureChecks.unsupported()

    companion object {
        @JvmField val shared = ConverterHolder()
    }
}
