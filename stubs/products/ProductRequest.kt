// Stand-in for the purchases SDK core's product query: the ids of one product type.
package products

import purchases.ProductType

class ProductRequest(val type: ProductType, val ids: Set<String>)
