// Stand-ins for Firestore's gRPC pieces under their obfuscated names: the stub holder (the
// ExecutePipeline method descriptor, made once, and the logger `o`), and the ExecutePipeline
// request and response messages; R8 put the paywall library's Customer Center dialog composable (d)
// in the holder too: no caller settles what it shows; and the legacy template's readers of its state
// (H, C, T, L, M), which ui/paywall/PaywallUtils.kt calls.
package ob

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.template.TemplateVariant
object f0_2 {
    /** The paywall library's choice among [items] under the same name (its body is not in the first commit): nothing. */
    @JvmStatic
    fun c(items: List<*>, onSelect: (Any?) -> Unit, selected: String, modifier: Modifier, composer: Composer, changed: Int) = Unit

    @Volatile
    @JvmField
    var d: app.bridge.MethodDescriptor? = null

    @JvmStatic
    fun o(level: Int, tag: String, format: String, vararg args: Any?) = util.OptionItem.log(level, tag, format, *args)

    @JvmStatic
    fun d(dialog: af.CustomerCenterDialog, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** Whether the legacy template shows full screen. */
    @JvmStatic
    fun H(sheet: app.paywall.PaywallSheet) = sheet.b.b == TemplateVariant.FULL_SCREEN

    /** The texts of the legacy template's selected package. */
    @JvmStatic
    fun C(sheet: app.paywall.PaywallSheet) = (sheet.c.value as hf.PackageInfo).b

    /** Whether the packages sit in a row beside the texts: when the screen is wider than high. */
    @JvmStatic
    fun T(sheet: app.paywall.PaywallSheet, composer: androidx.compose.runtime.Composer) =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.configuration.orientation ==
            android.content.res.Configuration.ORIENTATION_LANDSCAPE

    /** The package buttons' alpha: no caller settles when it changes, so they are opaque. */
    @JvmStatic
    fun L(viewModel: app.paywall.PaywallViewModel, composer: androidx.compose.runtime.Composer) = 1f

    /** [selected] for the selected package's button, else [unselected]. */
    @JvmStatic
    fun M(sheet: app.paywall.PaywallSheet, packageState: hf.PackageInfo, selected: Long, unselected: Long, composer: androidx.compose.runtime.Composer) =
        if (packageState == sheet.c.value) selected else unselected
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
