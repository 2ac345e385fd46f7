// A state source (see app/binding/Plain.kt: its family no caller settles).
package app.sources

class StateSource
