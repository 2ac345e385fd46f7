// Stand-in for the paywall library's Customer Center: an option that one of its dialogs offers,
// its id and title. While the option is being handled its button shows progress.
package yc

class DialogOption(@JvmField val id: String, @JvmField val title: String)
