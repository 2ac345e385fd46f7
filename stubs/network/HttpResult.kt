// Stand-ins for the purchases SDK core's back-end response (its body) and the error of a body that does not decode.
package network

class HttpResult(val code: Int, val body: ByteArray)

class BodyDecodingException(message: String?) : Exception(message)
