// The Customer Center's action handler (t_2) and an item's configuration (a_2) as its composables
// take them; no caller reads a member of them.
package ef

interface t_2

interface a_2
