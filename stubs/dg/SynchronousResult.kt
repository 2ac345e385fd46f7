// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult: a result known at launch.
package dg

class SynchronousResult(@JvmField val value: Any?)
