// The purchases SDK core's store product under the name the Amazon purchase handler gives it.
package app.metrics

typealias Metric = purchases.StoreProduct
