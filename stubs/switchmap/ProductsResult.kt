// Stand-in for the purchases SDK core's offerings result: the offerings, the product ids asked for and those not found.
package switchmap

class ProductsResult(val offerings: purchases.Offerings, val productIds: Set<*>, val missingIds: Set<*>)
