// Compose's image vectors under the obfuscated names the compiled code uses: a builder takes the
// paths of an icon, each a list of path nodes, and builds the named vector. Nothing is drawn.
package p1

/** ImageVector: its name, viewport and paths. */
class f(@JvmField val a: String, @JvmField val b: Float, @JvmField val c: Float, @JvmField val paths: List<Pair<List<Any>, Any?>>)

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror) */
class e_2(
    private val name: String, private val defaultWidth: Float, private val defaultHeight: Float,
    viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int
) {
    private val paths = ArrayList<Pair<List<Any>, Any?>>()

    /** build */
    fun b() = f(name, defaultWidth, defaultHeight, paths.toList())

    companion object {
        /** addPath(pathData, fill) */
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fill: Any?) {
            builder.paths.add(pathData.filterNotNull() to fill)
        }
    }
}

/** Path nodes: move to, line to, relative line to, horizontal line to, and close. */
data class o_2(@JvmField val a: Float, @JvmField val b: Float)
data class n_2(@JvmField val a: Float, @JvmField val b: Float)
data class v_2(@JvmField val a: Float, @JvmField val b: Float)
data class m_2(@JvmField val a: Float)
data class RelativeVerticalTo(@JvmField val a: Float)

class k_2 private constructor() {
    companion object {
        @JvmField
        val c = k_2()
    }
}

/** PathBuilder: [a] holds the nodes added. */
class g_2 {
    @JvmField
    val a = ArrayList<Any>()

    fun h(x: Float, y: Float) = a.add(o_2(x, y))
    fun f(x: Float, y: Float) = a.add(n_2(x, y))
    fun g(dx: Float, dy: Float) = a.add(v_2(dx, dy))
    fun j(dy: Float) = a.add(RelativeVerticalTo(dy))
    fun c() = a.add(k_2.c)
}

/** The default path fill type (non-zero). */
object i0_2 {
    @JvmField
    val a = 0
}
