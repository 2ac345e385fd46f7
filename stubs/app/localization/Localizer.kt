// Stand-in for the paywall library's localization that its legacy composables are given; no caller reads a member.
package app.localization

interface Localizer
