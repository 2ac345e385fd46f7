// Stand-ins for Firebase Auth's model: a credential to link, a back end error with its code, and
// the second factors and passkeys of a user, each read from its stored JSON.
package authmodel

import org.json.JSONObject

class AuthCredentialData(val providerId: String, val idToken: String?)

class AuthErrorException(@JvmField val errorCode: String, message: String?) : Exception(message)

class PhoneFactorInfo(val uid: String, val phoneNumber: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = PhoneFactorInfo(json.optString("uid"), json.optString("phoneNumber").ifEmpty { null })
    }
}

class TotpFactorInfo(val uid: String, val displayName: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = TotpFactorInfo(json.optString("uid"), json.optString("displayName").ifEmpty { null })
    }
}

class PasskeyInfo(val name: String?, val credentialId: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = PasskeyInfo(json.optString("name").ifEmpty { null }, json.optString("credentialId").ifEmpty { null })
    }
}
