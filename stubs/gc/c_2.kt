// The purchases SDK core's completions of an awaited call under their merged name: billing.callbacks.CompletionLambda.
package gc

typealias c_2 = billing.callbacks.CompletionLambda
