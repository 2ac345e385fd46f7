// Stand-in for the paywall library's input component as its coupon field syncs it: the bindings
// of its value to the paywall's fields.
package components

class ComponentSpec(@JvmField val bindings: List<Any?>?)
