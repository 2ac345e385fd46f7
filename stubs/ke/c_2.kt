// Firestore's resource path check under an obfuscated name: whether a document name from the back end names no document.
package ke

object c_2 {
    @JvmStatic
    fun C(name: String?) = name.isNullOrEmpty()
}
