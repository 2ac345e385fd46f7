// App Check's AppCheckProvider under the name its exchange continuation uses.
package tokenprovider

typealias TokenProvider = provider.TokenProvider
