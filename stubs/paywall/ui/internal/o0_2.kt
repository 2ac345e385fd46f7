// A Compose helper that the compiled code only hands a value to; no caller settles what it does,
// so it gives the value back.
package paywall.ui.internal

object o0_2 {
    @JvmStatic
    fun r(value: Any?): Any? = value
}
