// A Compose text input node under the obfuscated name the compiled code uses: [b] is the request
// waiting for the session, and [a] receives it.
package s2

abstract class m_2 {
    @JvmField
    var b: Any? = null

    abstract fun a(request: Any?)
}

/** The platform text input service: [a] is the view it serves. */
class z_2(@JvmField val a: android.view.View)
