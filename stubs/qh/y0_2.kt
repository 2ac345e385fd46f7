// Stand-in for gRPC's MethodDescriptor.MethodType under its obfuscated name.
package qh

enum class y0_2 { UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN }
