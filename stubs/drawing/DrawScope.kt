// Compose's DrawScope under the name the code uses in this package.
package drawing

typealias DrawScope = l1.d_2
