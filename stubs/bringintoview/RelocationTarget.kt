// The paywall library's coupon field target that a merged block (app.coroutines.CoroutineBlocks)
// is called back with; no caller settles more of it than a call with a value.
package bringintoview

interface RelocationTarget : kotlin.jvm.functions.Function1<Any?, Unit>
