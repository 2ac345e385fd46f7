// The purchases SDK core's callback that receives a purchase found in the store's history.
package handlers

typealias PurchaseHandler = (models.StoreTransaction) -> Unit
