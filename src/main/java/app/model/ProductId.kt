/*
 * Carries a product id and a kind code: 2 from the no-argument constructor with no id, 3 when
 * copied from a ProductInfo, or the caller's value otherwise. toMap puts the id under product_id,
 * and toString gives the bracketed id only for kind 0.
 */
package app.model

import billing.ProductInfo

open class ProductId {
    @JvmField
    val kind: Int

    @JvmField
    var productId: String? = null

    constructor() {
        this.kind = 2
    }

    constructor(src: ProductInfo) {
        this.kind = 3
        this.productId = src.productId
    }

    constructor(param: String?, which: Int) {
        this.kind = which
        when (which) {
            1 -> {
                this.productId = param
            }
            else -> {
                this.productId = param
            }
        }
    }

    fun toMap(): Map<String, String?> {
        val id = this.getProductId()
        return mapOf(
            Pair("product_id", id),
        )
    }

    fun getProductId(): String? = this.productId

    override fun toString(): String = when (kind) {
        0 -> {
            val sb = StringBuilder()
            sb.append('<')
            val p = this.productId
            // A null id prints as <null>.
            sb.append(p)
            sb.append('>')
            sb.toString()
        }
        else -> super.toString()
    }
}
