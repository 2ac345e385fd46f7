// Stand-in for the purchases SDK core's reasons a customer info fetch starts.
package rc

enum class CustomerInfoFetchReason { IdentityChange }
