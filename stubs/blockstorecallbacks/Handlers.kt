// The purchases SDK core's Block Store callbacks under the names its backup code gives them: the
// retrieved data completes the awaited retrieve (CompletionLambda 0), a failed task fails the
// awaited retrieve or store (FailureListener 0 and 1).
package blockstorecallbacks

typealias RetrieveSuccessHandler = billing.callbacks.CompletionLambda
typealias FailureHandler = billing.callbacks.FailureListener
