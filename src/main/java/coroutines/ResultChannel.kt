package coroutines

/** The suspended caller that an awaited purchases call resumes. */
typealias ResultChannel = kotlin.coroutines.Continuation<Any?>
