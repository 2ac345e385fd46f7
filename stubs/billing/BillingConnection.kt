// Stand-ins for the purchases SDK core's Play Billing connection: the client it keeps connected,
// and what hears of its setup.
package billing

interface BillingConnection
