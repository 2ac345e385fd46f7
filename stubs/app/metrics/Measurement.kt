// A measurement and what it records (see app/binding/Plain.kt: their family no caller settles).
package app.metrics

fun interface Measurement {
    fun recordIndirect(): Any?
}

class Measurable(val snapshot: Any?)
