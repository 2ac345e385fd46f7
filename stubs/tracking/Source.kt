// Stand-in for the purchases SDK core's app lifecycle moments that start an update.
package tracking

enum class Source { AppStart, Foreground }
