// Flutter's accessibility bridge string attributes under their obfuscated names: a range (a to b)
// of a semantics node's text with its type (c: spell out, or a locale); a locale attribute (o_2)
// adds its language tag (d).
package io.flutter.view

enum class StringAttributeType { SPELLOUT, LOCALE }

open class q_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: StringAttributeType)

class o_2(a: Int, b: Int, @JvmField val d: String) : q_2(a, b, StringAttributeType.LOCALE)
