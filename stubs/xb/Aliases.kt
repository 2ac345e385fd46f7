// The purchases SDK core's types under the other names compiled callers use.
package xb

typealias PurchasesError = purchases.PurchasesError
typealias LogLevel = purchases.LogLevel
typealias CustomerInfo = purchases.CustomerInfo
typealias Offering = purchases.Offering
typealias OfferKey = purchases.OfferedPackage
