// Stand-in for the paywall library's content of a legacy screen; no caller reads a member.
package app.content

interface ScreenContent
