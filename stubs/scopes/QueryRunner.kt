// The paywall library's search that a query is submitted to; no caller settles more of it.
package scopes

fun interface QueryRunner {
    fun submit(query: String)
}
