// Stand-in for the purchases plug-in's result callback under its obfuscated name: it hands Dart the
// result map (onDataReady, v in compiled callers). MultiCallback implements it.
package x4

interface b0_2 {
    fun onDataReady(map: Map<*, *>?)

    fun v(map: Map<*, *>?) = onDataReady(map)
}
