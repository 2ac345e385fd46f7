// The purchases SDK core's log level under another name.
package purchaselog

typealias LogLevel = purchases.LogLevel
