// Stand-in for the base class that Compose's back-handler records extend; it adds nothing.
package markers

open class Divider
