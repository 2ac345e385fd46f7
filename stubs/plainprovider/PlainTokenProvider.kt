// App Check's debug provider under the name its exchange continuation uses.
package plainprovider

typealias PlainTokenProvider = debug.DebugTokenProvider
