// Stand-in for the paywall library's legacy template state that its sections are composed with;
// no caller reads a member of it.
package app.paywall

interface PaywallSheet
