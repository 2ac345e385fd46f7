// androidx.activity's result contracts under the merged name ConfigurableHelper kind 0 makes one
// by (0: start an activity for its result).
package app.internal.helpers

class ResultContract(@JvmField val kind: Int)
