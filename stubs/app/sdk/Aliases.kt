// The purchases SDK core's level and error under the names this package gives them.
package app.sdk

typealias LogLevel = purchases.LogLevel
typealias PurchasesError = purchases.PurchasesError
