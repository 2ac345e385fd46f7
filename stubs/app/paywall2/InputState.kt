// A text field's state as the cursor modifier reads it, under the name the code uses: whether the
// field has focus.
package app.paywall2

interface InputState {
    fun isActive(): Boolean
}
