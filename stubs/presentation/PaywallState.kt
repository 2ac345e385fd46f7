// Stand-in for the paywall library's state of a paywall's fields: their schemas and their
// states, by key, in a registry that is locked while they are read and written together.
package presentation

class FieldRegistry {
    @JvmField
    val schemas = HashMap<String, Any?>()

    @JvmField
    val states = HashMap<String, Any?>()
}

class PaywallState {
    @JvmField
    val fieldRegistry = FieldRegistry()
}
