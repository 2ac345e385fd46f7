// A source's properties and its adapter (see app/binding/Plain.kt: their family no caller settles).
package app.style.config

class SourceProps

class SourceAdapter(val props: SourceProps)
