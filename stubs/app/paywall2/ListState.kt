// Stand-in for the paywall library's list state that app.lists.ListUi composes; no caller reads a member.
package app.paywall2

interface ListState
