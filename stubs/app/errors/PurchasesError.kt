// The purchases SDK core's error under the name this package gives it.
package app.errors

typealias PurchasesError = purchases.PurchasesError
