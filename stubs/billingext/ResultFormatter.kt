// The purchases SDK core's text of a Play Billing result under the name the Play use cases give it.
package billingext

typealias ResultFormatter = billingtext.ResponseCodes
