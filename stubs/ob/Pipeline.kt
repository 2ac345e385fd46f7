// Stand-ins for Firestore's gRPC pieces under their obfuscated names: the stub holder (the
// ExecutePipeline method descriptor, made once, and the logger `o`), and the ExecutePipeline
// request and response messages; R8 put the paywall library's Customer Center dialog composable (d)
// in the holder too: no caller settles what it shows.
package ob

object f0_2 {
    /** The paywall library's choice among [items] under the same name (its body is not in the first commit): nothing. */
    @JvmStatic
    fun c(items: List<*>, onSelect: (Any?) -> Unit, selected: String, modifier: c1.r_2, composer: q0.r_2, changed: Int) = Unit

    @Volatile
    @JvmField
    var d: app.bridge.w_2? = null

    @JvmStatic
    fun o(level: Int, tag: String, format: String, vararg args: Any?) = util.OptionItem.log(level, tag, format, *args)

    @JvmStatic
    fun d(dialog: af.j, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}

class c0_2 {
    companion object {
        @JvmStatic
        fun v() = c0_2()
    }
}

/** A pipeline's answer: when it ran ([u]) and its documents ([v]). */
class d0_2(private val executionTime: Any? = null, private val results: List<PipelineDocument> = emptyList()) {
    fun w() = executionTime != null

    fun u() = executionTime

    fun v() = results

    companion object {
        @JvmStatic
        fun t() = d0_2()
    }
}

/** One document of a pipeline's answer: its name ([z]), fields ([y]), create ([w]) and update ([A]) times. */
class PipelineDocument(private val name: String, private val fields: Map<String, Any?>, private val createTime: Any?, private val updateTime: Any?) {
    fun z() = name

    fun y() = fields

    fun B() = createTime != null

    fun w() = createTime

    fun C() = updateTime != null

    fun A() = updateTime
}
