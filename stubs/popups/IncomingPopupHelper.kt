// Compose's popup geometry under the name the code uses: a rectangle at a packed offset with a
// packed size.
package popups

object IncomingPopupHelper {
    @JvmStatic
    fun Screen(offset: Long, size: Long) = kk.b_2.l(offset, size)
}
