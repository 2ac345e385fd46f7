// Stand-in for Firebase Auth's package info: the app's package name and its signing certificate's hash.
package common

class PackageSignature {
    @JvmField
    var packageName: String? = null

    @JvmField
    var certificateHash: String? = null
}
