// Stand-in for the paywall library's Customer Center models that its composables take ([b_2]: no
// caller reads a member of it) and the kind of a screen's navigation button: back or close.
package af

interface b_2

enum class d_2 { BACK, CLOSE }
