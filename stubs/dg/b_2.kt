// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult: a result known at launch.
package dg

class b_2(@JvmField val a: Any?)
