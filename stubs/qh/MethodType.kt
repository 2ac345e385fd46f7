// Stand-in for gRPC's MethodDescriptor.MethodType.
package qh

enum class MethodType { UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN }
