// Block Store's request under the names its retrieve and store calls use.
package blockstorerequests

typealias RetrieveRequest = blockstore.BlockstoreRequest
typealias StoreRequest = blockstore.BlockstoreRequest
