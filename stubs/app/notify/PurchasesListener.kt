// Stand-in for the purchases SDK core's listener of customer info updates.
package app.notify

interface PurchasesListener
