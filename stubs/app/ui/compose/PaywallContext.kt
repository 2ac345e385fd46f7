// Stand-in for the paywall library's context of a card's content; no caller reads a member.
package app.ui.compose

interface PaywallContext
