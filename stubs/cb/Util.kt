// Firestore's Util: its argument helpers.
package cb

object Util {
    /** An update's first field and value followed by the alternating others (collectUpdateArguments). */
    @JvmStatic
    fun collectUpdateArguments(field: Any?, value: Any?, moreFieldsAndValues: Array<Any?>): List<Any?> {
        require(moreFieldsAndValues.size % 2 == 0) { "Missing value in call to update(). There must be an even number of arguments that alternate between field names and values" }
        return listOf(field, value) + moreFieldsAndValues
    }

    /** A gRPC status as a FirebaseFirestoreException with the same code (exceptionFromStatus). */
    @JvmStatic
    fun exceptionFromStatus(status: rpc.Status) = exceptions.ExceptionMapper.fromStatus(status)
}
