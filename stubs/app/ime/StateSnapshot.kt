// An IME action as a text field receives it, under the name the code uses: its action code.
package app.ime

interface StateSnapshot {
    val action: Int
}
