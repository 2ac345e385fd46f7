// Named by the Play and Amazon callbacks' imports: the product price formatting helpers.
package extensions

interface ProductFormatting
