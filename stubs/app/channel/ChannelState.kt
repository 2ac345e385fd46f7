// gRPC's ConnectivityState under the name the merged connectivity state manager uses.
package app.channel

enum class ChannelState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
