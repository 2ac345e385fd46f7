// Stand-in for the purchases SDK's DataStore file producer under its merged name: it gives the
// preferences file the DataStore is kept in.
package g0

fun interface d0_2 {
    operator fun invoke(): Any?
}
