// Stand-in for the paywall library's item of a subscription option that a screen offers.
package ye

class OptionItem(val option: ld.SubscriptionOption)
