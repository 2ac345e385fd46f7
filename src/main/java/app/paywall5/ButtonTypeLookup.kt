package app.paywall5

class ButtonTypeLookup {
    companion object {
        /** Returns the button type registered under [value], or null. */
        @JvmStatic
        fun fromValue(value: String): ButtonType? {
            // A string with no registered entry yields null instead of throwing.
            return ButtonType.byValue().get(value) as ButtonType?
        }
    }
}
