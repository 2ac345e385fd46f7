// Stand-in for androidx.webkit's WebViewStartUpConfig under the name the provider factory uses.
package webcompat

typealias StartUpConfig = startup.StartUpConfig
