// Coil's check whether a request accepts a bitmap of about its size.
package imageutil

object RequestChecks {
    @JvmStatic
    fun allowsInexactSize(request: request.LoadRequest) = request.allowInexactSize
}
