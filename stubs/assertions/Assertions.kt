// Firestore's hardAssert under the name its connectivity monitor uses.
package assertions

object Assertions {
    @JvmStatic
    fun verify(message: String, condition: Boolean) = layout.ListItemRenderer.assertTrue(message, condition)
}
