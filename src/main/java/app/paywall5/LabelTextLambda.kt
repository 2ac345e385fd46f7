/*
 * Shows the string resource labelId as a single text through a3_2.b, using the Typography field l
 * read from the composition via f3_2.a and TextAlign(3). The variants build the same text, style
 * and alignment and differ only in the arguments they pass. Variant 0 passes false and 1 where
 * every other variant passes true and 0, and the trailing flag values differ as well.
 * SemanticsButtonContent uses both variants.
 */
package app.paywall5

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda
import app.dispatch2.a3_2
import app.dispatch2.f3_2

class LabelTextLambda(
    @JvmField val labelId: Int,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                // When the low two bits of the second argument equal 2 and composer.B() is true,
                // composer.S() runs and no text is emitted; the else branch below applies the same
                // test.
                if (((o1 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val text = j8.f.N(labelId, composer)
                    val style = (composer.j(f3_2.a) as Typography).l
                    val align = TextAlign(3)
                    a3_2.b(text, modifier, color, 0L, null, 0L, align, 0L, 0, false, 1, 0, null, style, composer, 0, 3456, 52728)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val text = j8.f.N(labelId, composer)
                    val style = (composer.j(f3_2.a) as Typography).l
                    val align = TextAlign(3)
                    a3_2.b(text, modifier, color, 0L, null, 0L, align, 0L, 0, true, 0, 0, null, style, composer, 0, 384, 60920)
                }
                return Unit
            }
        }
    }
}
