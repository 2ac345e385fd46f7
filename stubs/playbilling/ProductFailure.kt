// Stand-in for Play's answer about a product it could not return: the product, its type, the status code and the document id.
package playbilling

class ProductFailure(val productId: String, val productType: String, val statusCode: Int, val serializedDocId: String?)
