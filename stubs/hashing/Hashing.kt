// Stand-ins for the purchases SDK core's hashing of ETag cache keys: the algorithm (its JCA name)
// and a key's hash with the algorithm that made it.
package hashing

enum class HashAlgorithm(private val jcaName: String) {
    SHA256("SHA-256");

    fun algorithmName() = jcaName
}

class HashResult(val algorithm: HashAlgorithm, val value: String)
