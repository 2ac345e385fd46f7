// What a merged body's content lambdas hold, whose identities no caller settles: a button's text,
// and the data of a list item.
package spec

class ButtonSpec(val text: String)

class ListItemContent(val data: Any?)
