// The keys of the Customer Center's localized texts that the code names.
package yc

enum class LocalizedStringKey {
    VIRTUAL_CURRENCY_BALANCES_SCREEN_HEADER,
}
