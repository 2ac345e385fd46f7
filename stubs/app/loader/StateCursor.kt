// A cursor over state with its request defaults (see app/binding/Plain.kt: its family no caller
// settles).
package app.loader

class StateCursor(val requestDefaults: androidx.compose.runtime.State<Any?>)
