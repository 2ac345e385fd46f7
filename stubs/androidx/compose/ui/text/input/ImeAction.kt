// Stand-in for Compose's IME action: the action key the keyboard shows, by its code.
package androidx.compose.ui.text.input

@JvmInline
value class ImeAction(val value: Int)
