package coroutines

/** The suspended caller that an awaited purchases call or Play services task resumes, whatever it awaits. */
typealias ResultChannel = kotlin.coroutines.Continuation<*>
