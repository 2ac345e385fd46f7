// Stand-in for a store's purchase token.
package tokens

fun interface Token {
    fun value(): String
}
