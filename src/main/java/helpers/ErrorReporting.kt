package helpers

import app.error.DetailedError
import com.google.firebase.firestore.FirebaseFirestoreException
import messages.ReplyCallback
import java.util.concurrent.ExecutionException

/** Sends a failed cloud_firestore call to Dart: code "firebase_firestore", and the Firestore code and message as details. */
object ErrorReporting {
    @JvmStatic
    fun reportFailure(result: ReplyCallback, exception: Exception) {
        val cause = if (exception is ExecutionException) exception.cause ?: exception else exception
        val code = (cause as? FirebaseFirestoreException)?.code?.name?.lowercase()?.replace('_', '-') ?: "unknown"
        val message = cause.message ?: "An unknown error occurred"
        result.error(DetailedError("firebase_firestore", message, mapOf("code" to code, "message" to message)))
    }
}
