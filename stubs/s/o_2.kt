// Compose's scope for animated content under the obfuscated name the compiled code casts to.
package s

interface o_2
