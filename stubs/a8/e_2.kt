// Compose's draw context under the obfuscated name the compiled code casts to.
package a8

typealias e_2 = l1.DrawContext
