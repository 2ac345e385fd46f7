// Stand-in for the paywall library's source of a card that its card factory composes; no caller reads a member.
package app.cards

interface PaywallCardSource
