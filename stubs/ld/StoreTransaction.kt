// The purchases SDK core's store transaction under the names this package gives it.
package ld

typealias StoreTransaction = models.StoreTransaction
