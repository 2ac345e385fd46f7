// A handler of a Compose modifier node under the name a merged action (ActionTask 0) calls; no
// caller settles more of it than handling the node.
package purchases.internal

fun interface ResultHandler {
    fun handle(node: c1.q_2)
}
