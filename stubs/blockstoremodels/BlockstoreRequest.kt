// Block Store's request under another name.
package blockstoremodels

typealias BlockstoreRequest = blockstore.BlockstoreRequest
