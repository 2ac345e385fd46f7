// Stand-in for the paywall library's Customer Center item that shows a text ([a]).
package ff

class CustomerCenterTextItem(@JvmField val a: String)
