/*
 * Emits one layout node per inline content run of an annotated text, using RunMeasurePolicy, and
 * calls each run's content with the slice of text between that run's start and end. Change flags
 * for text and runs decide whether the whole loop is skipped. At the end, a DispatchLambda holding
 * the original arguments is stored on the scope from composer.s(), when there is one.
 */
package app.paywall2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import app.flow.DispatchLambda
/**
 * Lays out each inline content run of a text, handing every run the part of the text it covers.
 */
object TextRunRenderer {

    @JvmField
    val emptyRuns = Pair(emptyList<Any?>(), emptyList<Any?>())

    @JvmStatic
    fun renderRuns(text: AnnotatedString, runs: List<*>, composer: Composer, changed: Int) {
        composer.a0(-1794596951)
        var flags = changed
        if ((changed and 6) == 0) {
            flags = (if (composer.f(text)) 4 else 2) or changed
        }
        // Text uses bits 4 or 2 and runs uses 32 or 16. With changed = 0 and neither argument
        // changed, flags = 2 or 16 = 18, which passes the 0x13 check below, so B() decides whether
        // to skip. If runs changed, 32 lies outside the mask and the loop always runs.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.h(runs)) 32 else 16)
        }
        if ((flags and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            val size = runs.size
            for (index in 0 until size) {
                val run = runs[index] as AnnotatedString.Range<*>
                val content = run.a as (Any?, Any?, Any?) -> Any?
                val start = run.b
                val end = run.c
                val measurePolicy = RunMeasurePolicy
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = c1.a_2.c(c1.o_2.a, composer)
                val factory = b2.i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                q0.z_2.z(locals, b2.i_2.e, composer)
                val setKeyHash = b2.i_2.i
                if (composer.S || composer.M() != keyHash) {
                    q0.a_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                q0.z_2.z(materialized, b2.i_2.c, composer)
                // subSequence includes start and excludes end, so a run from 3 to 7 hands four
                // characters, indices 3 to 6, to its content.
                val slice = text.subSequence(start, end).b
                content.invoke(slice, composer, 0)
                composer.q(true)
            }
        }
        val scope = composer.s()
        if (scope != null) {
            // The DispatchLambda gets the original changed value, not the updated flags.
            scope.d = DispatchLambda(text, runs, changed, 8)
        }
    }
}
