// Stand-in for the purchases SDK core's offline customer info calculator: c is its diagnostics tracker.
package mh

interface f {
    val c: Any?
}
