// Compose's PointerInputChange under the name the code uses in this package.
package purchases.internal

typealias DragState = v1.s_2
