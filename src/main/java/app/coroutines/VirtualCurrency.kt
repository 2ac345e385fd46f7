package app.coroutines

/**
 * A virtual currency amount.
 *
 * @property code The currency code.
 * @property amount The number of units of this currency.
 */
data class VirtualCurrency(
    val code: String,
    val amount: Int,
) : RewardValue
