// Block Store's request under another name.
package blockstoredata

typealias BlockstoreRequest = blockstore.BlockstoreRequest
