// Stand-in for the paywall library's base of its constant tokens; it adds nothing.
package app.paywall5

abstract class Eligibility
