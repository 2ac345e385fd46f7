// Compose's Offset, boxed, under the name the code uses in this package.
package geometry

typealias ColorLong = i1.b_2
