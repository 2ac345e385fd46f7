// The paywall options box (o1.b_2.g): its content, which shows the options' content while visible,
// and its restart with the arguments it had.
package zd

import androidx.compose.runtime.Composer

class OptionsBoxLambda private constructor(private val visible: Boolean, private val options: PaywallOptions, private val changed: Int, private val restart: Boolean) :
    Function2<Any?, Any?, Any?> {
    constructor(visible: Boolean, options: PaywallOptions) : this(visible, options, 0, false)
    constructor(options: PaywallOptions, visible: Boolean, changed: Int) : this(visible, options, changed, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?): Any? {
        if (restart) o1.b_2.g(options, visible, composer as Composer, q0.z_2.C(changed or 1))
        else if (visible) (options.content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        return Unit
    }
}
