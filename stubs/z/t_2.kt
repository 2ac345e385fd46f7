// Compose's ColumnScope under the obfuscated name the compiled code casts to.
package z

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
