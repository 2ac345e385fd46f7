// Stand-in for a purchases SDK event carrying a payload text (h), read as JSON.
package oc

interface PayloadEvent {
    val h: String
}
