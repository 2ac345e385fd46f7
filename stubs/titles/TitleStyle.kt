// Stand-in for the paywall library's styles of a tab's title: a title alone, or with a description.
package titles

enum class TitleStyle { Title, TitleAndDescription }
