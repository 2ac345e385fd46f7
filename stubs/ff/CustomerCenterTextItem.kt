// Stand-in for the paywall library's Customer Center item that shows a [text].
package ff

class CustomerCenterTextItem(@JvmField val text: String)
