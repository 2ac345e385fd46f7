// Compose's lazy list interval content under the name the code uses in this package.
package content

typealias ScopeValue = a0.h_2
