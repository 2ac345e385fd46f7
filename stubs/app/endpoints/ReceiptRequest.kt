// Stand-in for the purchases SDK core's back-end request for a store receipt's data.
package app.endpoints

data class ReceiptRequest(val storeUserID: String, val receiptId: String)
