/*
 * Three-argument composable content that shows R.string.OK through a3_2.b, taking the Composer
 * from the second argument and the change flags from the third.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import com.apps4av.avaremp.beta.R
import kotlin.jvm.internal.Lambda
import app.dispatch2.a3_2

/** Content of a text button that shows the centered "OK" label. */
class OkButtonLambda(arity: Int) : Lambda<Any?>(arity), pi.f {

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // When bit 4 is set, bit 0 is clear and composer.B() is true, composer.S() runs and no
        // text is emitted.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            a3_2.b(j8.f.N(R.string.OK, composer), null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 130558)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = OkButtonLambda(3)
    }
}
