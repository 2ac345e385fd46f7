// gRPC's Status under the name Firestore's stream callback uses.
package tasks

typealias CompletedTask = rpc.CompletedTask
