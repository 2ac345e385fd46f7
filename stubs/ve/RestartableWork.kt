// Stand-in for the paywall library's restartable work of a component: the scope it runs in (n),
// whether it is released (k), its running flag (l), its last values (o, p) and what starts it (e).
package ve

class RestartableWork(@JvmField val e: () -> Any?, @JvmField var n: bj.d0_2) {
    @JvmField
    var k = false

    @JvmField
    var l = false

    @JvmField
    var o: Any? = null

    @JvmField
    var p: Any? = null
}
