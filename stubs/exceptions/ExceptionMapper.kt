// Stand-in for Firestore's exceptionFromStatus: a gRPC status as a FirebaseFirestoreException with the same code.
package exceptions

import com.google.firebase.firestore.FirebaseFirestoreException
import rpc.Status

object ExceptionMapper {
    @JvmStatic
    fun fromStatus(status: Status) =
        FirebaseFirestoreException(status.description ?: status.code.name, FirebaseFirestoreException.Code.valueOf(status.code.name), status.cause)
}
