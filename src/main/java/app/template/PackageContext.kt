package app.template

/**
 * @param discountRelativeToMostExpensivePerMonth Discount relative to the most expensive package per month.
 * @param showZeroDecimalPlacePrices Whether prices are shown with zero decimal places.
 */
public data class PackageContext(
    public val discountRelativeToMostExpensivePerMonth: Double?,
    public val showZeroDecimalPlacePrices: Boolean,
)
