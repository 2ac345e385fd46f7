// Stand-in for the paywall library's request to confirm a purchase before it goes on: its result
// handle takes the answer (true goes on).
package confirmations

class ConfirmationRequest(val resultHandle: (Boolean) -> Unit)
