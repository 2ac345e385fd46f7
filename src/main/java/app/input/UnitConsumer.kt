package app.input

import androidx.compose.ui.text.input.ImeAction

/**
 * No-op callbacks that ignore their argument.
 */
public object UnitConsumer {
    /**
     * Each is one shared instance, so passing it as a callback never allocates a new lambda.
     */
    public val ignoreNumber: (Long) -> Unit = {}
    public val ignoreList: (List<*>) -> Unit = {}
    public val ignoreSession: (ImeAction) -> Unit = {}
}
