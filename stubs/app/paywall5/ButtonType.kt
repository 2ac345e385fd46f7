// Stand-in for the paywall library's button action types, looked up by the value a paywall's JSON gives.
package app.paywall5

enum class ButtonType(val value: String) {
    PURCHASE("purchase"), RESTORE_PURCHASES("restore_purchases"), NAVIGATE_BACK("navigate_back"),
    NAVIGATE_TO("navigate_to"), URL("url"), WEB_CHECKOUT("web_checkout"), CLOSE_WORKFLOW("close_workflow");

    companion object {
        @JvmStatic
        fun byValue(): Map<String, ButtonType> = entries.associateBy { it.value }
    }
}
