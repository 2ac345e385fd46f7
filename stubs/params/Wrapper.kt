// Stand-in for Play Billing's in-app message parameters as the purchases SDK core builds them: the message categories to show.
package params

class Wrapper(val categories: Set<Int>)
