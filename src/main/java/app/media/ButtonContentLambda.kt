/*
 * Draws one selectable package entry as a composable block that takes a row scope. It emits a
 * column whose first child is a row holding a selection mark, the package title and a package
 * label, and detail text follows that row. kind chooses between the two versions of the mark and
 * label: 0 picks PackageViews and any other value picks Utils. The column and the row are each
 * emitted by the same sequence of composer calls, and the two closing q(true) calls come later in
 * reverse order.
 */
package app.media

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.components.DetailViews
import app.components.PackageViews
import app.paywall.PaywallSheet
import app.template.PackageState
import app.template.ScreenConfig
import app.util.Utils
import kotlin.jvm.internal.Lambda
import app.dispatch2.a3_2
import app.dispatch2.f3_2
import z.v0_2
import z.x0_2

class ButtonContentLambda(
    @JvmField val content: PackageState,
    @JvmField val color: Long,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: ScreenConfig,
    @JvmField val spec: PaywallSheet,
    @JvmField val kind: Int
) : Lambda<Unit>(3), (x0_2, Composer, Int) -> Unit {
    override fun invoke(rowScope: x0_2, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and composer.B() returns true, only composer.S()
        // runs and nothing below is emitted.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            val modifier = c1.o_2.a
            val fraction = 1.0f
            val weightModifier = d_2.b(modifier, 1f)

            // Column node
            val columnPolicy = z.u_2.a(z.l_2.g(4), c1.d_2.m, composer, 54)
            val columnKey = q0.z_2.q(composer)
            val columnLocals = composer.l()
            val columnModifier = c1.a_2.c(weightModifier, composer)
            val nodeFactory = b2.i_2.b
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setPolicy = b2.i_2.f
            q0.z_2.z(columnPolicy, setPolicy, composer)
            val setLocals = b2.i_2.e
            q0.z_2.z(columnLocals, setLocals, composer)
            val setKey = b2.i_2.i
            // The key goes through q0.a_2.q only when composer.S is set or the value from
            // composer.M() differs from columnKey.
            if (composer.S || composer.M() != columnKey) {
                q0.a_2.q(columnKey, composer, columnKey, setKey)
            }
            val setModifier = b2.i_2.c
            q0.z_2.z(columnModifier, setModifier, composer)

            // Row node
            val rowPolicy = v0_2.a(z.l_2.g(6), c1.d_2.k, composer, 54)
            val rowKey = q0.z_2.q(composer)
            val rowLocals = composer.l()
            val rowModifier = c1.a_2.c(modifier, composer)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            q0.z_2.z(rowPolicy, setPolicy, composer)
            q0.z_2.z(rowLocals, setLocals, composer)
            if (composer.S || composer.M() != rowKey) {
                q0.a_2.q(rowKey, composer, rowKey, setKey)
            }
            q0.z_2.z(rowModifier, setModifier, composer)

            when (kind) {
                0 -> PackageViews.SelectionMark(enabled, onClick, composer, 0)
                else -> Utils.SelectionMark(enabled, onClick, composer, 0)
            }
            // Uses the info title when it is non-null and falls back to the product details title
            // otherwise.
            val title = content.info.title ?: content.product.details.getTitle()
            val typographyLocal = f3_2.a
            val typography = (composer.j(typographyLocal) as Typography).j
            val fontStyle = FontWeight.j
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
            }
            // fraction is 1.0f, which is not above Float.MAX_VALUE, so this builds
            // LayoutWeightElement(1.0f, true).
            val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fraction, true)
            a3_2.b(title, weight, color, 0L, fontStyle, 0L, null, 0L, 0, false, 0, 0, null, typography, composer, 196608, 0, 65496)
            // Only the non-zero kinds also pass onClick to the label.
            when (kind) {
                0 -> PackageViews.PackageLabel(spec, content, composer, 6)
                else -> Utils.PackageLabel(spec, content, onClick, composer, 6)
            }
            // This first q(true) follows the row's children and the second follows DetailText, so
            // DetailText is placed after the row but still inside the column.
            composer.q(true)
            val info = content.info
            DetailViews.DetailText(
                info.caption, info.subtitle, info.note, xk.i_2.G(content), color,
                (composer.j(typographyLocal) as Typography).k, null, null, false, null, composer,
                100663296, 704
            )
            composer.q(true)
        }
    }
}
