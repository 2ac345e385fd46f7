// gRPC's Status under its obfuscated name.
package qh

typealias i1_2 = rpc.CompletedTask
