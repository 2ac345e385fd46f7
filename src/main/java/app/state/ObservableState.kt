package app.state

import modifier.ModifierNode

/**
 * Holds the last received value and forwards changes to [onChange].
 */
class ObservableState : ModifierNode(), StateListener {
    @JvmField
    var value: StateValue? = null

    lateinit var onChange: Function1<StateValue?, Unit>

    /**
     * Equality uses equals(). onChange must be assigned before the first differing value arrives.
     */
    override fun onStateChanged(value: StateValue?) {
        if (this.value == value) return // only notify when the value is not equal to the stored one
        this.value = value
        onChange(value)
    }
}
