// A Compose text field's update on positioning under the name the code uses; no caller settles
// more than that it is called.
package textfield

fun interface UpdateAction {
    fun invoke(): Any?
}
