// Stand-in for the paywall library's Customer Center item that shows a text ([a]).
package ff

class a_2(@JvmField val a: String)
