// Kotlin's exception of a when that matches no branch, under the name the compiled code throws.
package errors

typealias NoMatchingBranchException = kotlin.NoWhenBranchMatchedException
