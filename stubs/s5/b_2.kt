// Stand-in for androidx.webkit's WebViewStartUpConfig under its obfuscated name.
package s5

typealias b_2 = startup.StartUpConfig
