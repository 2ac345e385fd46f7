package components

import actions.ResolvedAction
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import lambdas.DerivedValueLambda
import style.ButtonStyle

/**
 * Keeps a button style together with the action derived from it.
 */
class StyleHolder(
    val style: ButtonStyle,
    val provider: (() -> Any?)?,
) {

    /**
     * Derived state is recomputed only when the snapshot state read during its last calculation
     * changes, not on every read.
     */
    val lazyValue: State<ResolvedAction?> =
        derivedStateOf(DerivedValueLambda(this, 10)) as State<ResolvedAction?>

}
