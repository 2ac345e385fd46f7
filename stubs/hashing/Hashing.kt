// The purchases SDK's hash of a cache key: the algorithm (by its JCA name) and the hex digest.
package hashing

enum class HashAlgorithm(private val jcaName: String) {
    SHA256("SHA-256");

    fun algorithmName() = jcaName
}

class HashResult(@JvmField val algorithm: HashAlgorithm, @JvmField val value: String)
