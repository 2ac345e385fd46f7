// Stand-in for the purchases SDK core's reasons a purchase history refresh starts.
package app.history

enum class FetchContext { Read }
