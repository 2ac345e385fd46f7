// Stand-in for the purchases plug-in's result callback: it hands Dart the
// result map (onDataReady, v in compiled callers). MultiCallback implements it.
package x4

interface ResultCallback {
    fun onDataReady(map: Map<*, *>?)

    fun v(map: Map<*, *>?) = onDataReady(map)
}
