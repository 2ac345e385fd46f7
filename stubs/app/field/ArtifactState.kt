// A text field's state as an IME action handler reads it, under the name the code uses: whether
// the field has focus.
package app.field

interface ArtifactState {
    fun isActive(): Boolean
}
