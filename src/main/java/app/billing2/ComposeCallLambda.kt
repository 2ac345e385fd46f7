/*
 * A two-argument lambda that takes a Composer as its first argument and calls Item.Container when
 * kind is 0, or Item.Panel for any other kind, passing the stored host and content; the second
 * argument is read as a Number and ignored.
 */
package app.billing2

import androidx.compose.runtime.Composer
import app.item.Item
import app.model.ItemModel
import kotlin.jvm.internal.Lambda

class ComposeCallLambda(
    @JvmField val host: ItemModel,
    @JvmField val content: y0.c_2,
    flags: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only kind 0 selects Container; every other value, negatives included, falls to Panel,
        // and both branches return Unit.
        return when (kind) {
            0 -> {
                Item.Container(this.host, this.content, composer, q0.z_2.C(49))
                Unit
            }
            else -> {
                Item.Panel(this.host, this.content, composer, q0.z_2.C(49))
                Unit
            }
        }
    }
}
