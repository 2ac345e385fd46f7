// Stand-in for the image loader's failed result as the paywall library's image logs it: the failure.
package loading

class ErrorResult(@JvmField val failure: Throwable)
