// The purchases SDK core's fetch policy under the name this package gives it.
package purchases.core

typealias FetchPolicy = xb.i_2
