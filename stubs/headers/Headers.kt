// gRPC's Metadata under the name its transport uses.
package headers

typealias Headers = rpc.Headers
