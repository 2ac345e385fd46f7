// A layout an offset refers to (see app/binding/Plain.kt: its family no caller settles).
package app.interaction

class LayoutReferent
