// A back handler under the name the code uses in this package: onBack while enabled. The stand-in
// dispatches no back press, so it registers nothing.
package dividers

object Divider {
    @JvmStatic
    fun show(enabled: Boolean, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}
