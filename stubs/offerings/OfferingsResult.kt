// Named by the Play and Amazon callbacks' imports: the offerings step's binder and result.
package offerings

interface OfferingsBinder
interface OfferingsResult
