// The Customer Center's screen (g_2) and one of its items (i1_2) as its composables take them; no
// caller reads a member of them.
package yc

interface g_2

interface i1_2
