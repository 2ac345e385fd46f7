// The purchases SDK core's types under the obfuscated names compiled callers use.
package xb

typealias f2_2 = purchases.PurchasesError
typealias PurchasesError = purchases.PurchasesError
typealias g2 = purchases.ErrorCode
typealias s0_2 = purchases.LogLevel
typealias LogLevel = purchases.LogLevel
typealias q0_2 = logging.LogHandler
typealias t_2 = purchases.CustomerInfo
typealias CustomerInfo = purchases.CustomerInfo
typealias Offering = purchases.Offering
typealias OfferKey = purchases.OfferedPackage
typealias z0_2 = purchases.Offerings
typealias u1_2 = purchases.ProductType
typealias v0_2 = purchases.Offering
typealias y3_2 = purchases.Store
typealias m3_2 = StateProvider
