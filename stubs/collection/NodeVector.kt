// Compose's MutableVector under another name the code uses.
package collection

typealias NodeVector<T> = GrowableArray<T>
