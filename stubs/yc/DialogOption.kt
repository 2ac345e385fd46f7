// Stand-in for the paywall library's Customer Center: an option that one of its dialogs offers,
// its id (a) and title (b). While the option is being handled its button shows progress.
package yc

class DialogOption(@JvmField val a: String, @JvmField val b: String)
