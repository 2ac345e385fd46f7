// Stand-in for the purchases SDK core's back-end client as the web redemption helper holds it.
package backend

interface BackendClient
