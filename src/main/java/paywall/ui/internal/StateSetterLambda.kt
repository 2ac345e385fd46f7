/*
 * Writes to, or reads through, the captured state cell target, chosen by caseId. Most branches
 * cast the argument and store a converted value in target. Others call a function stored in
 * target, or pass target on to ri.a_2.V. Every branch except 4 and 7 to 10 dereferences target
 * with !!, so a null target throws there; branch 4 skips the write instead.
 */
package paywall.ui.internal

import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

/** One-argument lambdas over a captured state cell, selected by [caseId]. */
class StateSetterLambda(
    @JvmField val target: MutableState<Any?>?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Stores a new Configuration copied from the argument, not the argument object itself.
        0 -> { val argument = p1 as Configuration; val configuration = Configuration(argument); target!!.value = configuration; Unit }
        1 -> { val argument = p1 as Boolean; val newValue = argument; target!!.value = newValue; Unit }
        // Longer strings are dropped: a 250-character string is stored, while a 251-character one
        // leaves the old value.
        2 -> { val argument = p1 as String; val s = argument; if (s.length <= 250) target!!.value = s; Unit }
        // Stores b when c is true, otherwise a.
        3 -> { val argument = p1 as j0.f; val s = argument; val string = if (s.c) s.b else s.a; target!!.value = string; Unit }
        4 -> { val argument = p1 as List<*>; val newValue = argument; target?.value = newValue; Unit }
        // The stored function receives a new i1.b_2 that wraps the same position.
        5 -> { val argument = (p1 as i1.b_2).a; val position = argument; (target!!.value as Function1<Any?, Any?>).invoke(i1.b_2(position)); Unit }
        6 -> {
            p1 as g6.Error
            Log.w("[Purchases]", "AsyncImagePainter failed to load. Will try again disabling cache")
            // A load error sets the state to WRITE_ONLY. Case 16 does the same with a different
            // log message.
            target!!.value = q6.CachePolicy.WRITE_ONLY
            Unit
        }
        7 -> { val argument = p1 as Modifier; val modifier = argument; ri.a_2.V(modifier, true, target) }
        8 -> { val argument = p1 as Modifier; val modifier = argument; ri.a_2.V(modifier, false, target) }
        9 -> { val argument = p1 as Modifier; val modifier = argument; ri.a_2.V(modifier, true, target) }
        10 -> { val argument = p1 as Modifier; val modifier = argument; ri.a_2.V(modifier, false, target) }
        11 -> { val argument = p1 as Number; val angle = argument; (target!!.value as (Float) -> Unit).invoke(angle.toFloat()); Unit }
        12 -> { val argument = p1 as Number; val angle = argument; (target!!.value as (Float) -> Float).invoke(angle.toFloat()) }
        // Stores the upper 32 bits of k() as an int, and writes only when that differs from the
        // current value. For example, a k() of (100 shl 32) or 50 stores 100. The last branch
        // stores the upper 32 bits of argument.a without that check.
        13 -> { val argument = p1 as LayoutCoordinates; val layoutCoordinates = argument; if ((layoutCoordinates.k() shr 32).toInt() != (target!!.value as Number).toInt()) target.value = (layoutCoordinates.k() shr 32).toInt(); Unit }
        14 -> { val argument = p1 as b2.k0_2; val drawScope = argument; if (target!!.value as Boolean) drawScope.b(); Unit }
        15 -> {
            val argument = p1 as SemanticsPropertyReceiver
            val value = target!!.value as hf.PackageInfo
            val content = value.b
            j2.w_2.e(argument, AnnotatedString(oc.l0_2.f0(xk.i_2.G(value), content.d, content.e, content.c), null, 6))
            Unit
        }
        16 -> {
            p1 as g6.Error
            Log.w("[Purchases]", "Image failed to load. Will try again disabling cache")
            target!!.value = q6.CachePolicy.WRITE_ONLY
            Unit
        }
        else -> { val argument = p1 as z2.l_2; val newValue = (argument.a shr 32).toInt(); target!!.value = newValue; Unit }
    }
}
