// Stand-in for Firebase core's base exception.
package com.google.firebase

open class FirebaseException(message: String?, cause: Throwable? = null) : Exception(message, cause)
