// Stand-in for gRPC's ClientCall.Listener under its obfuscated name: J on close with a status, K on each message.
package a

abstract class a_2 {
    open fun J(status: qh.i1_2) {}

    open fun K(message: Any?) {}
}
