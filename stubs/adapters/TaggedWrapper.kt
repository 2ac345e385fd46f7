// Stand-in for androidx.webkit's tagged boundary wrappers: a value handed across the boundary with a tag.
package adapters

class TaggedWrapper(@JvmField val value: Any?, @JvmField val tag: Int)

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface Background
