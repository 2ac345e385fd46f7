// Play services' AndroidUtilsLight and Hex under the name Firebase's network clients use: the
// SHA-1 of the package's one signing certificate, as bytes and as hex.
package util

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object PackageCertificates {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getCertificateHashBytes(context: Context, packageName: String): ByteArray? {
        val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        if (signatures == null || signatures.size != 1) return null
        return MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
}
