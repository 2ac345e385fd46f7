// Stand-in for gRPC's Status and the exceptions that carry one: a code, a description and a cause.
package rpc

class Status(val code: Code, val description: String?, val cause: Throwable? = null) {
    val isOk: Boolean get() = code == Code.OK

    /** isOk. */
    fun e() = isOk

    override fun toString() = "Status{code=$code, description=$description, cause=$cause}"

    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
        RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS,
        UNAUTHENTICATED,
    }
}

class RpcStatusException(val status: Status) : Exception(status.code.name + (status.description?.let { ": $it" } ?: ""), status.cause)

class RpcStatusError(val status: Status) : RuntimeException(status.code.name + (status.description?.let { ": $it" } ?: ""), status.cause)
