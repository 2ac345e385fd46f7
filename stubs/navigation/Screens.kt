// Stand-in for the Customer Center's screens: the primary ones (its main list) and the others
// shown on top, in the order of their back stack.
package navigation

interface Screen

interface PrimaryScreen : Screen

class Navigation(val backStack: List<Screen>)

/** Which way a multi-step paywall moves. */
enum class Direction { FORWARD, BACKWARD }
