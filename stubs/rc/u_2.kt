// Stand-in for the purchases SDK core's reasons a customer info fetch starts.
package rc

enum class u_2 { IdentityChange }
