// The purchases SDK core's errors of Play Billing response codes under the name the Play use cases give them.
package errors

typealias ErrorFactory = billingerrors.ErrorHelper
