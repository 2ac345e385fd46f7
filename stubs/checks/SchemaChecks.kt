// The paywall library's check that a value matches a field's schema.
package checks

import bindings.ValueSchema

object SchemaChecks {
    @JvmStatic
    fun matches(value: Any?, schema: ValueSchema) = schema.accepts(value)
}
