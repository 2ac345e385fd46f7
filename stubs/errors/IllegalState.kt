// Kotlin's exception for a when with no matching branch, under the name the code uses.
package errors

typealias IllegalState = NoWhenBranchMatchedException
