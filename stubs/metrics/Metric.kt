// The purchases SDK core's store product under the name the product JSON writer gives it.
package metrics

typealias Metric = purchases.StoreProduct
